package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields from the JSON keys named in each SerializedName, not from the Java field
 * names.
 */
public class Notice {

    /**
     * The ad_* values are plain ints. applyMediaType sets all of them to 1 at once.
     */
    @SerializedName("ad_banner")
    public int adBanner;

    @SerializedName("ad_inter")
    public int adInter;

    @SerializedName("ad_inter_time")
    public int adInterTime;

    @SerializedName("ad_native")
    public int adNative;

    @SerializedName("ad_open")
    public int adOpen;

    @SerializedName("ad_open_time")
    public int adOpenTime;

    @SerializedName("ad_reward")
    public int adReward;

    @SerializedName("ad_review")
    public int adReview;

    @SerializedName("adb_gb")
    public int adbGb;

    @SerializedName("api1_url")
    public String api1Url;

    @SerializedName("api2_url")
    public String api2Url;

    @SerializedName("client_version")
    public String clientVersion;

    @SerializedName("close_h5")
    public int closeH5;

    @SerializedName("close_h5_android")
    public int closeH5Android;

    @SerializedName("close_h5_ios")
    public int closeH5Ios;

    @SerializedName("close_h5_second")
    public int closeH5Second;

    @SerializedName("close_mp3now")
    public int closeMp3now;

    @SerializedName("fail")
    public int fail;

    @SerializedName("fastconv_url")
    public String fastconvUrl;

    @SerializedName("inter_invalid")
    public int interInvalid;

    @SerializedName("loading_interval")
    public int loadingInterval;

    @SerializedName("mandatory_content")
    public String mandatoryContent;

    @SerializedName("mandatory_up")
    public int mandatoryUp;

    @SerializedName("media_type")
    public int mediaType;

    @SerializedName("mp3now_cookie")
    public String mp3nowCookie;

    @SerializedName("mp3now_url1")
    public String mp3nowUrl1;

    @SerializedName("mp3now_url2")
    public String mp3nowUrl2;

    @SerializedName("new_domain")
    public String newDomain;

    @SerializedName("old_domain")
    public String oldDomain;

    /**
     * The JSON key "package" is a Java keyword, which is why the field has a different name.
     */
    @SerializedName("package")
    public String packageName;

    @SerializedName("player_android_clientVersion")
    public String playerAndroidClientVersion;

    @SerializedName("player_android_osversion")
    public String playerAndroidOsVersion;

    @SerializedName("player_android_params")
    public String playerAndroidParams;

    @SerializedName("player_android_sdkversion")
    public int playerAndroidSdkVersion;

    @SerializedName("player_ios_clientVersion")
    public String playerIosClientVersion;

    @SerializedName("player_ios_devicemodel")
    public String playerIosDeviceModel;

    @SerializedName("prompt_content")
    public String promptContent;

    @SerializedName("prompt_type")
    public int promptType;

    @SerializedName("request_key")
    public String requestKey;

    @SerializedName("request_val")
    public String requestVal;

    @SerializedName("reset_mediatype")
    public int resetMediatype;

    @SerializedName("review_num")
    public int reviewNum;

    @SerializedName("search_native")
    public int searchNative;

    @SerializedName("source_pk")
    public String sourcePk;

    @SerializedName("sytm")
    public int sytm;

    @SerializedName("upallapp")
    public int upallapp;

    @SerializedName("upgrade")
    public int upgrade;

    @SerializedName("video_type")
    public int videoType;

    @SerializedName("ytmus_disable_country")
    public String ytmusDisableCountry;

    /** Download credits one rewarded ad earns. */
    @SerializedName("reward_count")
    public int rewardCount;

    /** Whether non-VIP downloads spend the DOWNLOAD_COUNT credits (0 = unlimited). */
    @SerializedName("download_limit")
    public int downloadLimit;

    /**
     * A stored MUMA flag overrides the given media type with 4. Media type 4 always pairs with
     * video type 2, and any other value with 1.
     */
    public Notice(int mediaType, int adReview) {
        if (PrefsUtils.getBoolean(BaseApplication.getInstance(), "MUMA", false)) {
            this.videoType = 2;
            mediaType = 4;
        }
        this.mediaType = mediaType;
        // Video type follows media type: 4 gives 2, anything else gives 1. For example, mediaType
        // 3 gives videoType 1.
        if (mediaType == 4) {
            this.videoType = 2;
        } else {
            this.videoType = 1;
        }
        this.adReview = adReview;
    }

    /**
     * Replaces the media type and sets every ad flag to 1. The video type follows the same rule as
     * the constructor, where 4 gives 2 and anything else gives 1.
     */
    public void applyMediaType(int mediaType) {
        this.mediaType = mediaType;
        if (mediaType == 4) {
            this.videoType = 2;
        } else {
            this.videoType = 1;
        }
        this.adReview = 1;
        this.adInter = 1;
        this.adOpen = 1;
        this.adBanner = 1;
        this.adNative = 1;
        this.adReward = 1;
    }

    /** Returns the review flag only once a stored VIP time (other than -1) has run out. */
    public int resolveAdReview() {
        DebugLogger.logDebug("=getAd_review=1=");
        // With media type 2 or lower, a reset_mediatype of 1 makes the result 0.
        if (BaseApplication.getInstance().getAdController().getMediaType() <= 2) {
            DebugLogger.logDebug("=getAd_review=2=");
            if (getResetMediatype() == 1) {
                DebugLogger.logDebug("=getAd_review=3=");
                return 0;
            }
        }
        // A stored HUIYUAN flag gives 0 whatever the stored time.
        if (PrefsUtils.getBoolean(BaseApplication.getInstance(), "HUIYUAN", false)) {
            return 0;
        }
        // A missing time reads as 0, which counts as already expired, so adReview is returned. A
        // stored -1 always gives 0. A time one hour ahead gives 0 until that hour passes.
        return (PrefsUtils.getLong(BaseApplication.getInstance(), "DAO_VIP_TIME1", 0L) != -1L && PrefsUtils.getLong(BaseApplication.getInstance(), "DAO_VIP_TIME1", 0L) - System.currentTimeMillis() <= 0L) ? this.adReview : 0;
    }

    public String getSourcePk() {
        return this.sourcePk;
    }

    public String getPlayerAndroidClientVersion() {
        return this.playerAndroidClientVersion;
    }

    public String getMp3nowUrl2() {
        return this.mp3nowUrl2;
    }

    public int getSytm() {
        return this.sytm;
    }

    public String getPlayerAndroidOsVersion() {
        return this.playerAndroidOsVersion;
    }

    public int getReviewNum() {
        return this.reviewNum;
    }

    public String getPlayerIosClientVersion() {
        return this.playerIosClientVersion;
    }

    public int getMandatoryUp() {
        return this.mandatoryUp;
    }

    public String getRequestVal() {
        return this.requestVal;
    }

    public void setAdInter(int adInter) {
        this.adInter = adInter;
    }

    public String getYtmusDisableCountry() {
        return this.ytmusDisableCountry;
    }

    public int getLoadingInterval() {
        return this.loadingInterval;
    }

    public int getCloseMp3now() {
        return this.closeMp3now;
    }

    public String getFastconvUrl() {
        return this.fastconvUrl;
    }

    public String getMandatoryContent() {
        return this.mandatoryContent;
    }

    public int getInterInvalid() {
        return this.interInvalid;
    }

    public int getResetMediatype() {
        return this.resetMediatype;
    }

    public String getApi2Url() {
        return this.api2Url;
    }

    public int getAdOpenTime() {
        return this.adOpenTime;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    public int getAdInterTime() {
        return this.adInterTime;
    }

    public String getPromptContent() {
        return this.promptContent;
    }

    /**
     * resolveAdReview can still return 0 whatever is stored here.
     */
    public void setAdReview(int adReview) {
        this.adReview = adReview;
    }

    public void setAdNative(int adNative) {
        this.adNative = adNative;
    }

    public int getFail() {
        return this.fail;
    }

    public int getCloseH5Ios() {
        return this.closeH5Ios;
    }

    public int getSearchNative() {
        return this.searchNative;
    }

    public String getMp3nowUrl1() {
        return this.mp3nowUrl1;
    }

    /**
     * Unlike applyMediaType, this leaves videoType and the ad flags unchanged.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getPlayerAndroidSdkVersion() {
        return this.playerAndroidSdkVersion;
    }

    public int getUpallapp() {
        return this.upallapp;
    }

    public int getUpgrade() {
        return this.upgrade;
    }

    public int getAdBanner() {
        return this.adBanner;
    }

    public int getAdNative() {
        return this.adNative;
    }

    public String getRequestKey() {
        return this.requestKey;
    }

    public int getAdInter() {
        return this.adInter;
    }

    public int getAdReward() {
        return this.adReward;
    }

    public int getAdbGb() {
        return this.adbGb;
    }

    public int getAdOpen() {
        return this.adOpen;
    }

    public int getCloseH5Android() {
        return this.closeH5Android;
    }

    public String getPlayerAndroidParams() {
        return this.playerAndroidParams;
    }

    public String getApi1Url() {
        return this.api1Url;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public int getPromptType() {
        return this.promptType;
    }

    public String getPlayerIosDeviceModel() {
        return this.playerIosDeviceModel;
    }

    public void setLoadingInterval(int loadingInterval) {
        this.loadingInterval = loadingInterval;
    }

    public void setAdBanner(int adBanner) {
        this.adBanner = adBanner;
    }

    public int getCloseH5() {
        return this.closeH5;
    }

    public String getMp3nowCookie() {
        return this.mp3nowCookie;
    }

    public String getNewDomain() {
        return this.newDomain;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getCloseH5Second() {
        return this.closeH5Second;
    }

    public String getOldDomain() {
        return this.oldDomain;
    }

    /** The master ad switch: ad_review, before the VIP check of resolveAdReview. */
    public int getAdsSwitch() {
        return this.adReview;
    }

    /** 1: playback pauses when the screen goes off; video_type follows media_type. */
    public int getPlayStyle() {
        return this.videoType;
    }

    public void setOpenSwitch(int adOpen) {
        this.adOpen = adOpen;
    }

    /** Stores when an interstitial was last shown, for the interval check. */
    public void recordFullAdShown() {
        PrefsUtils.putLong(BaseApplication.getInstance(), "FULL_AD_TIME", System.currentTimeMillis());
    }

    public int getRewardCount() {
        return this.rewardCount;
    }

    public int getDownloadLimitSwitch() {
        return this.downloadLimit;
    }
}

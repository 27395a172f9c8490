package com.solvatec.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The application's start-up presenter. It asks the backend for the ad controller (the launch
 * report), reads the geo/IP page, probes YouTube Music (the charts form and the moods-and-genres
 * page) and stores the VIP expiry. Results go to the AppConfigListener (BaseApplication).
 */
public class LocationPresenter<V extends BaseView2> {
    public AppConfigListener view;
    public V model;
    public MusicApi2 loader;
    /** The last geo page read; it goes into the launch report. */
    public HtmlPage geoInfo;

    public LocationPresenter(V model, MusicApi2 loader) {
        this.model = model;
        this.loader = loader;
    }

    public void attachView(AppConfigListener view) {
        this.view = view;
    }

    /**
     * Sends the launch report. The controller it returns is handed to the view as job 1; its media
     * type and debug flag are kept for the next start (RES_TYPE, ADB_GB).
     */
    public void fetchConfig() {
        BaseApplication application = BaseApplication.getInstance();
        Context context = view.getContext();
        int isFirst = PrefsUtils.getBoolean(context, "FIRST_LUNCH", false) ? 0 : 1;
        DeviceReportInfo device = new DeviceReportInfo(DeviceUtils.getAndroidId(), DeviceUtils.getVersionCode(context),
                DeviceUtils.getVersionName(context), DeviceUtils.getSimMcc(context), application.getLanguage(), application.getCountryCode());
        // The repository sends only the launch request built from isFirst onwards; the leading
        // values name the device for completeness.
        model.requestLaunch(DeviceUtils.getAndroidId(), DeviceUtils.getVersionName(context), null, context.getPackageName(), null, 0,
                        isFirst, 0, device, geoInfo, null, null, lastLocation(context), PrefsUtils.getBoolean(context, "HUIYUAN", false))
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .subscribe(new CallbackObserver<Notice>(null) {
                    @Override
                    public void onNext(Notice notice) {
                        super.onNext(notice);
                        PrefsUtils.putValue(context, "RES_TYPE", notice.getMediaType());
                        PrefsUtils.putValue(context, "ADB_GB", notice.getAdbGb());
                        view.onAdControllerReady(notice, 1);
                    }
                });
    }

    public void fetchGeoInfo() {
        loader.getStartPage()
                .compose(ResponseFlows.flowTransformer())
                .subscribe(new CallbackObserver<HtmlPage>(null) {
                    @Override
                    public void onNext(HtmlPage page) {
                        super.onNext(page);
                        geoInfo = page;
                        view.setGeoInfo(page);
                    }
                });
    }

    /**
     * Probes YouTube Music with the charts of the app's country; the view gets the page, or null
     * when the probe fails.
     */
    public void saveLanguageSetting() {
        BaseApplication application = BaseApplication.getInstance();
        loader.submitBrowseForm("FEmusic_charts", null, application.getLanguage(), application.getCountryCode(),
                        PrefsUtils.getString(application, Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT),
                        PrefsUtils.getString(application, Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .subscribe(new CallbackObserver<FormResult>(null) {
                    @Override
                    public void onNext(FormResult result) {
                        super.onNext(result);
                        view.setAccount(result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        view.setAccount(null);
                    }
                });
    }

    /**
     * Probes YouTube Music with its moods-and-genres page; the view gets the page, or null when the
     * probe fails.
     */
    public void saveYoutubeVersion() {
        BaseApplication application = BaseApplication.getInstance();
        loader.browseMusicRemix("FEmusic_moods_and_genres", null, application.getLanguage(), application.getCountryCode(),
                        PrefsUtils.getString(application, Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT),
                        PrefsUtils.getString(application, Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .subscribe(new CallbackObserver<AlbumPage>(null) {
                    @Override
                    public void onNext(AlbumPage page) {
                        super.onNext(page);
                        view.setMusicInfo(page);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        view.setMusicInfo(null);
                    }
                });
    }

    /**
     * Runs both probes again, e.g. after the language or country changed.
     */
    public void refreshData() {
        saveLanguageSetting();
        saveYoutubeVersion();
    }

    /**
     * Stores the VIP expiry time (milliseconds).
     */
    public void loadAfterDelay(long time) {
        model.saveVipTime(time);
    }

    /**
     * The last known network location, or null without the location permission.
     */
    public static Location lastLocation(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return null;
        }
    }
}

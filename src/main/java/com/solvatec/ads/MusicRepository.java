/*
 * Turns music-screen requests into calls on MusicApi, returning each call's observable or ApiCall
 * unchanged. Some methods assemble a JSON object by hand, always adding the app version code and
 * the ad controller's media type, and then pass its text through Codec.encode. The others leave
 * the request body to builders on the inherited settings object. The endpoint each method uses is
 * the api method it calls, not its own name.
 */
package com.solvatec.ads;

import android.location.Location;

import com.google.gson.JsonObject;
import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

public class MusicRepository extends BaseView2 {
    public MusicApi api;


    public MusicRepository(BaseApplication application, MusicApi api, ApiRequestBuilder requestBuilder) {
        super(application, requestBuilder);
        this.api = api;
    }


    /**
     * Sends id, type, version and resourcetype as encoded JSON to api.addSongToList; the version
     * code is read from the application on every call.
     */
    public Observables<ApiResponse<String>> getSongLyricId(String id, int type) {
        JsonObject paramsObject = new JsonObject();
        paramsObject.addProperty("id", id);
        paramsObject.addProperty("type", type);
        paramsObject.addProperty("version", DeviceUtils.getVersionCode(BaseApplication.getInstance()));
        paramsObject.addProperty("resourcetype", BaseApplication.getInstance().getAdController().getMediaType());
        String params = paramsObject.toString();
        return api.addSongToList(Codec.encode(params));
    }


    /**
     * settings.buildPageRequest builds the body from the single int argument; every method here
     * that takes one int uses this same builder and differs only in its api endpoint.
     */
    public Observables<ApiResponse<List<SongInfo>>> getCategoryItems(int categoryId) {
        return api.fetchAlbumSongs(settings.buildPageRequest(categoryId));
    }


    public Observables<ApiResponse<List<SongCategory>>> getRecommendList(int count) {
        return api.fetchCategoryList(settings.buildPageRequest(count));
    }


    public Observables<ApiResponse<List<SongListEntity>>> getSongLists(int offset) {
        return api.fetchSongListDetail(settings.buildPageRequest(offset));
    }


    /**
     * The key argument travels as the lwdk property; unlike getTagSongs, no language or paging
     * fields are added.
     */
    public Observables<ApiResponse<List<MusicEntity>>> getSongsByKey(String lwdk) {
        JsonObject paramsObject = new JsonObject();
        paramsObject.addProperty("lwdk", lwdk);
        paramsObject.addProperty("version", DeviceUtils.getVersionCode(BaseApplication.getInstance()));
        paramsObject.addProperty("resourcetype", BaseApplication.getInstance().getAdController().getMediaType());
        String params = paramsObject.toString();
        return api.fetchUpdatedSongs(Codec.encode(params));
    }


    /**
     * Page size is fixed at 30, so callers advance only page; the language is read from the
     * application at call time.
     */
    public Observables<ApiResponse<List<MusicEntity>>> getTagSongs(int page, String atid) {
        JsonObject paramsObject = new JsonObject();
        paramsObject.addProperty("language", BaseApplication.getInstance().getLanguage());
        paramsObject.addProperty("page", page);
        paramsObject.addProperty("pageSize", 30);
        paramsObject.addProperty("version", DeviceUtils.getVersionCode(BaseApplication.getInstance()));
        paramsObject.addProperty("atid", atid);
        paramsObject.addProperty("resourcetype", BaseApplication.getInstance().getAdController().getMediaType());
        String params = paramsObject.toString();
        return api.fetchHistorySongs(Codec.encode(params));
    }


    public Observables<ApiResponse<List<MusicEntity>>> getPlaylistSongs(int status) {
        return api.fetchPlaylistSongs(settings.buildPageRequest(status));
    }


    /**
     * Both strings go to settings.buildFeedbackRequest, and the result goes to
     * api.removeSongFromList.
     */
    public Observables<ApiResponse<String>> getAuthToken(String id, String lang) {
        return api.removeSongFromList(settings.buildFeedbackRequest(id, lang));
    }


    public Observables<ApiResponse<List<SongListEntity>>> getSongListsByTag(int status) {
        return api.fetchSongListPage(settings.buildPageRequest(status));
    }


    public Observables<ApiResponse<FeedInfo>> getAccountInfo(String name, String url, String version) {
        return api.fetchFeedInfo(settings.buildRegionRequest(name, url, version));
    }


    @Override
    public ApiCall<ApiResponse<Integer>> requestCount(String parameter, String key, int countType, int categoryId) {
        return api.fetchFeedCount(settings.buildClickRequest(parameter, key, countType, categoryId));
    }


    public Observables<ApiResponse<List<MusicEntity>>> getAlbumSongList(int year) {
        return api.fetchRankingSongs(settings.buildPageRequest(year));
    }


    public Observables<ApiResponse<List<MusicEntity>>> getFavoriteSongs(int favoriteType) {
        return api.fetchDeletedSongs(settings.buildPageRequest(favoriteType));
    }


    public Observables<ApiResponse<List<SongListEntity>>> getSongListsForPage(int status) {
        return api.fetchSongLists(settings.buildPageRequest(status));
    }


    @Override
    public ApiCall<ApiResponse<Notice>> requestLaunch(String id, String version, String userId, String bundleId, String count, int bundleReportCurDay, int appId, int messageContentCode, DeviceReportInfo ipInfo, HtmlPage deviceId, HtmlPage content, HtmlPage version2, Location location, boolean uid) {
        return api.fetchNotice(appId, settings.buildLaunchRequest(appId, ipInfo, deviceId, content, version2, location, uid));
    }

    /**
     * The year argument is sent as page, tag as sid and status as is_mv; the page size is fixed at
     * 30 as in getTagSongs, and the encoded JSON goes to api.fetchRecentSongs.
     */
    public Observables<ApiResponse<List<MusicEntity>>> getAlbumSongs(int year, String tag, int status) {
        JsonObject paramsObject = new JsonObject();
        paramsObject.addProperty("language", BaseApplication.getInstance().getLanguage());
        paramsObject.addProperty("page", year);
        paramsObject.addProperty("pageSize", 30);
        paramsObject.addProperty("sid", tag);
        paramsObject.addProperty("is_mv", status);
        paramsObject.addProperty("version", DeviceUtils.getVersionCode(BaseApplication.getInstance()));
        paramsObject.addProperty("resourcetype", BaseApplication.getInstance().getAdController().getMediaType());
        String params = paramsObject.toString();
        return api.fetchRecentSongs(Codec.encode(params));
    }
}

/*
 * Declares the HTTP calls as a Retrofit interface, where each method returns Observables of the
 * reply type it is parsed into. A caller therefore picks the method by the reply it wants, not by
 * endpoint. The twelve post methods send a prebuilt RequestBody. The six get methods send only
 * headers and, for getMp3, two query parameters. An absolute @Url overrides Retrofit's base URL,
 * so each call carries its own address, and the headers map supplies whatever that host needs.
 */
package com.solvatec.ads;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The Retrofit interface MusicApi2 sends its requests through. Every call takes the full URL and
 * its own headers; the reply type picks the parser (see NetworkModule).
 */
public interface ApiTransport {

    /**
     * The body goes out as given, so its media type and encoding come from whoever builds the
     * RequestBody.
     */
    @POST
    Observables<SearchResult> postSearch(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<PlayerResponse> postPlayer(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<SuggestionResult> postSuggestion(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<MusicSearchResult> postMusicSearch(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<BrowseResult> postBrowse(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<SingerDetail> postArtist(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<FormResult> postForm(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<AlbumPage> postAlbum(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<SearchResultPage> postSearchPage(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<BrowsePage> postBrowsePage(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<Playlist> postPlaylist(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    @POST
    Observables<LoadError> postSearchFeed(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);

    /**
     * Asks the mp3 link service at url for the audio of the watch page videoUrl.
     */
    @GET
    Observables<Mp3Result> getMp3(@HeaderMap Map<String, String> headers, @Url String url, @Query("url") String videoUrl, @Query("format") String format);

    /**
     * The page is parsed into HtmlPage, whose ip, country, region, city and isp fields
     * ApiRequestBuilder copies into the launch report.
     */
    @GET
    Observables<HtmlPage> getHtml(@HeaderMap Map<String, String> headers, @Url String url);

    @GET
    Observables<LyricInfo> getLyrics(@HeaderMap Map<String, String> headers, @Url String url);

    @GET
    Observables<LyricInfo2> getKuwo(@HeaderMap Map<String, String> headers, @Url String url);

    @GET
    Observables<InitialData> getChart(@HeaderMap Map<String, String> headers, @Url String url);

    @GET
    Observables<CoverResponse> getLibrary(@HeaderMap Map<String, String> headers, @Url String url);
}

/*
 * Declares Retrofit form-encoded POST endpoints for the music feature. Each one sends the same
 * "slqm" token field and returns an ApiCall wrapping an ApiResponse with a typed payload. Payloads
 * include song lists (MusicEntity, SongInfo), song-list groups (SongListEntity), categories, a
 * feed count, feed info, a notice, and plain string results for the add and remove actions.
 * Retrofit builds the implementation at runtime, so the ApiCall return type needs a matching call
 * adapter on the Retrofit instance.
 */
package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MusicApi {

    @FormUrlEncoded
    @POST("/Loveqw/lvhqglow")
    ApiCall<ApiResponse<List<SongCategory>>> fetchCategoryList(
            @Field("slqm") String authToken);
    @FormUrlEncoded
    @POST("/Loveqw/lvxgdlt")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchDeletedSongs(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lvhatdtow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchHistorySongs(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lvhqurow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchUpdatedSongs(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lvhqsttdtow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchRecentSongs(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lvhqtow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchPlaylistSongs(
            @Field("slqm") String authToken);
    /**
     * fetchSongListPage, fetchFeedCount and fetchSongLists all post to the same path, so only the
     * extra header on fetchFeedCount sets its request apart; the other two send identical
     * requests.
     */
    @FormUrlEncoded
    @POST("/eeee/eeee")
    ApiCall<ApiResponse<List<SongListEntity>>> fetchSongListPage(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/eeee/eeee")
    @Headers("urlType:feed")
    ApiCall<ApiResponse<Integer>> fetchFeedCount(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lvhqatsw")
    ApiCall<ApiResponse<List<SongInfo>>> fetchAlbumSongs(
            @Field("slqm") String authToken);
    @FormUrlEncoded
    @POST("/eeee/eeee")
    ApiCall<ApiResponse<List<SongListEntity>>> fetchSongLists(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lfoxve")
    ApiCall<ApiResponse<FeedInfo>> fetchFeedInfo(
            @Field("slqm") String authToken);
    /**
     * Only fetchNotice sends a second field, isfirst, as an int alongside the token.
     */
    @FormUrlEncoded
    @POST("/Loveqw/lenvoq")
    ApiCall<ApiResponse<Notice>> fetchNotice(
            @Field("isfirst") int isfirst,
            @Field("slqm") String authToken);
    @FormUrlEncoded
    @POST("/eeee/eee")
    ApiCall<ApiResponse<List<SongListEntity>>> fetchSongListDetail(
            @Field("slqm") String authToken);
    @FormUrlEncoded
    @POST("/aaa/RsfsongList")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchRankingSongs(
            @Field("slqm") String authToken);
    @FormUrlEncoded
    @POST("/Loveqw/lvscaddro")
    ApiCall<ApiResponse<String>> addSongToList(
            @Field("slqm") String authToken);

    @FormUrlEncoded
    @POST("/Loveqw/lvfqdktow")
    ApiCall<ApiResponse<String>> removeSongFromList(
            @Field("slqm") String authToken);
}

package com.solvatec.ads;

import com.library.musicplay.greendao.MusicEntity;
import com.library.musicplay.greendao.SongListEntity;

import java.util.List;

/**
 * Every call sends the auth token in the form field "slqm"; the response type is fixed per path.
 */
public interface MusicApi {

    @JsonHeaders
    @ApiPath("/Loveqw/lvhqglow")
    ApiCall<ApiResponse<List<SongCategory>>> fetchCategoryList(
            @FormField("slqm") String authToken);
    @JsonHeaders
    @ApiPath("/Loveqw/lvxgdlt")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchDeletedSongs(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lvhatdtow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchHistorySongs(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lvhqurow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchUpdatedSongs(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lvhqsttdtow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchRecentSongs(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lvhqtow")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchPlaylistSongs(
            @FormField("slqm") String authToken);
    /**
     * Uses the same path as fetchFeedCount and fetchSongLists; only the declared response type
     * separates them here.
     */
    @JsonHeaders
    @ApiPath("/eeee/eeee")
    ApiCall<ApiResponse<List<SongListEntity>>> fetchSongListPage(
            @FormField("slqm") String authToken);

    /**
     * Same path as fetchSongListPage; the extra "urlType:feed" header is the only request
     * difference.
     */
    @JsonHeaders
    @ApiPath("/eeee/eeee")
    @ApiHeaders("urlType:feed")
    ApiCall<ApiResponse<Integer>> fetchFeedCount(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lvhqatsw")
    ApiCall<ApiResponse<List<AlbumEntity>>> fetchAlbumSongs(
            @FormField("slqm") String authToken);
    @JsonHeaders
    @ApiPath("/eeee/eeee")
    ApiCall<ApiResponse<List<SongListEntity>>> fetchSongLists(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lfoxve")
    ApiCall<ApiResponse<FeedInfo>> fetchFeedInfo(
            @FormField("slqm") String authToken);
    /**
     * The only call with a second field; isfirst is sent as an int beside the token.
     */
    @JsonHeaders
    @ApiPath("/Loveqw/lenvoq")
    ApiCall<ApiResponse<Notice>> fetchNotice(
            @FormField("isfirst") int isfirst,
            @FormField("slqm") String authToken);
    @JsonHeaders
    @ApiPath("/eeee/eee")
    ApiCall<ApiResponse<List<SongListEntity>>> fetchSongListDetail(
            @FormField("slqm") String authToken);
    @JsonHeaders
    @ApiPath("/aaa/RsfsongList")
    ApiCall<ApiResponse<List<MusicEntity>>> fetchRankingSongs(
            @FormField("slqm") String authToken);
    /**
     * Add and remove return the payload as a plain String, not a parsed entity.
     */
    @JsonHeaders
    @ApiPath("/Loveqw/lvscaddro")
    ApiCall<ApiResponse<String>> addSongToList(
            @FormField("slqm") String authToken);

    @JsonHeaders
    @ApiPath("/Loveqw/lvfqdktow")
    ApiCall<ApiResponse<String>> removeSongFromList(
            @FormField("slqm") String authToken);
}

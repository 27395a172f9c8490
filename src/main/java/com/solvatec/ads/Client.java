package com.solvatec.ads;

/**
 * The InnerTube addresses MusicApi2 posts to. The *_URL constants end in an open query, because
 * the callers append the API key (or a continuation token) directly.
 */
public final class Client {

    public static final String ORIGIN = "https://music.youtube.com";
    public static final String REFERER = "https://music.youtube.com/";
    public static final String MUSIC_REFERER = "https://music.youtube.com/";

    /** WEB client search on www.youtube.com. */
    public static final String SEARCH_URL = "https://www.youtube.com/youtubei/v1/search?key=";
    public static final String PLAYER_URL = "https://www.youtube.com/youtubei/v1/player?key=";
    public static final String BROWSE_WEB_URL = "https://www.youtube.com/youtubei/v1/browse?key=";

    /** WEB_REMIX client endpoints on music.youtube.com. */
    public static final String SEARCH_API_URL = "https://music.youtube.com/youtubei/v1/search?key=";
    public static final String CONTINUATION_URL = "https://music.youtube.com/youtubei/v1/search?ctoken=";
    public static final String SUGGEST_URL = "https://music.youtube.com/youtubei/v1/music/get_search_suggestions?key=";
    public static final String API_BROWSE_URL = "https://music.youtube.com/youtubei/v1/browse?key=";
    public static final String BROWSE_CONTINUATION_URL = "https://music.youtube.com/youtubei/v1/browse?ctoken=";

    /** Pages read as HTML; the first three are the IP/geo page the app scrapes for its country. */
    public static final String START_PAGE_URL = "https://whatismyipaddress.com/";
    public static final String DEFAULT_PAGE_URL = "https://whatismyipaddress.com/ip-lookup";
    public static final String HOME_FEED_URL = "https://whatismyipaddress.com/my-ip";
    public static final String CHART_URL = "https://music.youtube.com/charts";
    public static final String CATEGORIES_URL = "https://music.youtube.com/moods_and_genres";
    public static final String LIBRARY_URL = "https://music.youtube.com/library";

    private Client() {
    }
}

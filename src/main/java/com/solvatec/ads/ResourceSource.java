package com.solvatec.ads;

/**
 * Source markers stored on songs and song lists, and the defaults of the stream-URL requests
 * (client versions, InnerTube keys, the mp3 service and its preference keys).
 */
public final class ResourceSource {

    /** resFrom of lists opened through the YouTube Music browse page. */
    public static final String YOUTUBE_MUSIC = "youtube_music";
    /** resFrom of lists opened through the YouTube (web) browse page. */
    public static final String YOUTUBE = "youtube";
    public static final String RES_FROM_PRIMARY = YOUTUBE_MUSIC;
    public static final String RES_FROM_SECONDARY = YOUTUBE;
    /** The YouTube-search names of the two markers above. */
    public static final String PLAYLIST = YOUTUBE;
    public static final String OTHER = YOUTUBE_MUSIC;
    /** resFrom of songs that come from the app's own backend. */
    public static final String ONLINE = "online";
    /** The source an artist list screen is opened with when its artists come from YouTube. */
    public static final String YOUTUBE_TYPE = YOUTUBE;
    /** pageType of an artist result. */
    public static final String ARTIST = "MUSIC_PAGE_TYPE_ARTIST";

    /** url of artists parsed from YouTube Music; it marks them as YouTube artists. */
    public static final String DEFAULT_SINGER_URL = YOUTUBE;
    /** Cover of a video without thumbnails; '-' is replaced by the videoId. */
    public static final String THUMBNAIL_URL_TEMPLATE = "https://i.ytimg.com/vi/-/hqdefault.jpg";

    /** Default IOS clientVersion and the key of the IOS player request. */
    public static final String IOS_PLATFORM = "19.29.1";
    public static final String IOS_SONG_KEY = "ios-player-key";
    /** Default ANDROID clientVersion and the key of the ANDROID player request. */
    public static final String ANDROID_PLATFORM = "19.29.37";
    public static final String ANDROID_SONG_KEY = "android-player-key";
    /** Key of the ANDROID_MUSIC player request. */
    public static final String H5_SONG_KEY = "android-music-player-key";

    /** Preference holding the mp3 link service address, and its default. */
    public static final String GUID_KEY = "MP3_SERVICE_URL";
    public static final String DEFAULT_GUID = "https://mp3.app.example/api/link";
    /** Preference holding the cookie sent to the mp3 link service, and its default. */
    public static final String TOKEN_KEY = "MP3_SERVICE_COOKIE";
    public static final String DEFAULT_TOKEN = "";

    private ResourceSource() {
    }
}

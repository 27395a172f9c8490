package com.solvatec.ads;

/**
 * Where the app's own backend lives, the preference keys of the YouTube Music client settings,
 * and the resFrom markers of collected online song lists.
 */
public final class Endpoints {

    /**
     * Base of the backend (MusicApi) when the server config names none (api1_url / api2_url).
     */
    public static final String BASE_URL = "https://api.app.example/";

    /** Preference holding the WEB_REMIX clientVersion. */
    public static final String COUNTRY_KEY = "YTM_CLIENT_VERSION";
    public static final String COUNTRY_DEFAULT = "1.20240101.01.00";
    /** Preference holding the InnerTube key appended to the WEB_REMIX URLs. */
    public static final String LANGUAGE_KEY = "YTM_API_KEY";
    public static final String LANGUAGE_DEFAULT = "ytm-web-remix-key";

    /** A list stored before lists were split by owner; fixInternetSongLists re-marks it. */
    public static final String RES_FROM_MATCH = "match";
    /** A playlist owned by a YouTube channel or user: opened through the YouTube page. */
    public static final String RES_FROM_CHANNEL = ResourceSource.YOUTUBE;
    /** Any other online list: opened through the YouTube Music page. */
    public static final String RES_FROM_DEFAULT = ResourceSource.YOUTUBE_MUSIC;
    /** The marker SongListPresenter gives the albums and lists it finds. */
    public static String resFrom = RES_FROM_DEFAULT;

    private Endpoints() {
    }
}

/*
 * Holds fixed Long ids and two storage path strings, each built once from the application's
 * external music directory.
 */
package com.solvatec.ads;

import android.os.Environment;

public class MusicConfig {

    public static final Long ID_ONE = 1L;
    public static final Long ID_TWO = 2L;
    public static final Long ID_THREE = 3L;
    public static final Long ID_FOUR = 4L;
    public static final Long ID_1005 = 1005L;

    /**
     * Evaluated at class initialization, so BaseApplication.getInstance() must already return an
     * instance the first time this class is touched.
     */
    public static final String MUSIC_DIR = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + ".iMusic/";
    public static final String LYRICS_DIR = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + ".iMusic/lrc/";
}

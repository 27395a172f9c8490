package com.solvatec.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config defaults for the keys the app reads. They are the values Firebase itself returns
 * for a missing key.
 */
public class ConfigDefaults {
    public static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("AD_TYPE", 0L);
        DEFAULTS.put("url_type_h5", false);
        DEFAULTS.put("play_dialog", false);
        DEFAULTS.put("lyric_test", false);
        DEFAULTS.put("jsondata", "");
    }
}

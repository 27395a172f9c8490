package com.solvatec.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the JSON text the backend calls carry in the form field "slqm": Base64 (no line breaks)
 * of its UTF-8 bytes. The local server in stubs/server decodes it the same way.
 */
public final class Codec {

    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private Codec() {
    }
}

package com.solvatec.ads;

/**
 * Helpers that wrap a plain value as a JSON element and put it under key, returning whatever put
 * returns.
 */
public final class JsonBuilderKt {
    public static final JsonBuilderResult putString(JsonObjectBuilder jsonObjectBuilder, String key, String value) {
        return jsonObjectBuilder.put(key, JsonElements.fromString(value));
    }

    public static final JsonBuilderResult putBoolean(JsonObjectBuilder jsonObjectBuilder, String key, Boolean bool) {
        return jsonObjectBuilder.put(key, JsonElements.fromBoolean(bool));
    }

    public static final JsonBuilderResult putNumber(JsonObjectBuilder jsonObjectBuilder, String key, Number number) {
        return jsonObjectBuilder.put(key, JsonElements.fromNumber(number));
    }
}

/*
 * Helpers that wrap a string, boolean or number as a JSON primitive and put it into a
 * JsonObjectBuilder under the given key. Each returns whatever put returns.
 */
package com.solvatec.ads;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class JsonBuilderKt {
    public static final JsonElement putString(JsonObjectBuilder jsonObjectBuilder, String key, String value) {
        return jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static final JsonElement putBoolean(JsonObjectBuilder jsonObjectBuilder, String key, Boolean bool) {
        return jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive(bool));
    }

    public static final JsonElement putNumber(JsonObjectBuilder jsonObjectBuilder, String key, Number number) {
        return jsonObjectBuilder.put(key, JsonElementKt.JsonPrimitive(number));
    }
}

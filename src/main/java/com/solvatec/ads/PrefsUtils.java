/*
 * Reads and writes the app's settings in one private SharedPreferences file. Each getter opens the
 * file and returns the stored value, or the given default when the key is absent. Every writer
 * goes through put, which picks the typed setter from the value's runtime class and saves with
 * apply.
 */
package com.solvatec.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, all in one SharedPreferences file.
 */
public class PrefsUtils {
    public static final String FILE_NAME = "music_prefs";

    /**
     * MODE_PRIVATE limits the file to this app. The framework returns the same instance for the
     * same name within a process, so calling this on every read and write does not reload the
     * file.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when a key holds another type, so a key written
     * as a long by put must be read with getLong, not getInt.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getPref(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    /**
     * Stores the value under the type it has: Boolean, Integer, Long, Float or, for anything
     * else, its string form.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // The checks follow the boxed runtime class. For example, put(ctx, "k", 5L) stores a long,
        // while a Double such as 2.5 falls through and is stored as the string "2.5".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value reaches this branch and is stored as the four-letter string "null",
            // because String.valueOf receives an Object.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value but no write failure is reported.
        editor.apply();
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static void putPref(Context context, String key, Object value) {
        put(context, key, value);
    }

    /**
     * The boolean is boxed to Boolean and so is stored with putBoolean; putInt and putLong
     * likewise keep their own types.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }
}

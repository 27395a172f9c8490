/*
 * Maps the per-day play-count map to a JSON string column for greenDAO and back, with null
 * standing for no map.
 */
package com.library.musicplay.greendao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

/**
 * Stores {@link MusicEntity#getDaysPlayCount()} (play count per "year_dayOfYear" key) as a JSON text column.
 */
public class DaysPlayCountConverter implements PropertyConverter<LinkedHashMap<String, Integer>, String> {

    private static final Gson GSON = new Gson();
    /**
     * Keeps the generic type so Gson yields a LinkedHashMap of Integer values, not its default map
     * of Double numbers.
     */
    private static final Type TYPE = new TypeToken<LinkedHashMap<String, Integer>>() {
    }.getType();

    @Override
    public LinkedHashMap<String, Integer> convertToEntityProperty(String databaseValue) {
        // An empty column reads back as null, while an empty map is written as {} and comes back
        // empty.
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        return GSON.fromJson(databaseValue, TYPE);
    }

    @Override
    public String convertToDatabaseValue(LinkedHashMap<String, Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty, TYPE);
    }
}

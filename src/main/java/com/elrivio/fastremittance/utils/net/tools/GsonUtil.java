/*
 * Thin Gson wrappers: the two readers turn any exception into null, while the writer lets
 * exceptions through.
 */
package com.elrivio.fastremittance.utils.net.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversions; a text that does not parse gives null.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * Gson also returns null for an empty string, so callers cannot tell empty input from
     * malformed input.
     */
    public static <T> T fromJsonStringToObejct(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs a full Type so that generic targets such as List<X> keep their element type.
     */
    public static Object fromJsonStringToCollection(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String fromObjectToJsonString(Object object) {
        return GSON.toJson(object);
    }
}

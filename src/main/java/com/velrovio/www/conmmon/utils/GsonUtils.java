package com.velrovio.www.conmmon.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the JSON that the page and the server exchange with the app.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}

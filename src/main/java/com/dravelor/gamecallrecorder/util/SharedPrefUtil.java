/*
 * Holds one static SharedPreferences handle, a private file named after the package; init must run
 * before any get or put, since each call uses that handle. Puts use apply, so the new value reads
 * back at once and the disk write follows later.
 */
package com.dravelor.gamecallrecorder.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, given their context by MyApplication.
 */
public class SharedPrefUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}

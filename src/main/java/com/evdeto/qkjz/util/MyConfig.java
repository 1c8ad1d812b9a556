/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, with a typed getter
 * and setter per value kind. init must run before any getter or setter, because until then
 * preferences is null and every accessor throws NullPointerException.
 */
package com.evdeto.qkjz.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, backed by one SharedPreferences file. init must run first
 * (Application.onCreate does it).
 */
public class MyConfig {

    private static final String FILE_NAME = "my_config";

    private static volatile MyConfig INSTANCE;

    private SharedPreferences preferences;

    private MyConfig() {
    }

    public static MyConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (MyConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyConfig();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        // Any context may be passed, since the file is opened through the application context.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

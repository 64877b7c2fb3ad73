// Stand-in for easydatastorelib (not served here): typed entries of an annotated interface, kept in
// SharedPreferences (objects as Gson JSON).
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

public class BooleanEntry {
    private final SharedPreferences preferences;
    private final String key;

    BooleanEntry(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public boolean get(boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void put(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

// Stand-in for easydatastorelib (not served here): typed entries of an annotated interface, kept in
// SharedPreferences (objects as Gson JSON).
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

public class IntEntry {
    private final SharedPreferences preferences;
    private final String key;

    IntEntry(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public int get(int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void put(int value) {
        preferences.edit().putInt(key, value).apply();
    }
}

// Stand-in for easydatastorelib (not served here): typed entries of an annotated interface, kept in
// SharedPreferences (objects as Gson JSON).
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ObjectEntry<T> {
    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;
    private final String key;
    private final Type type;

    ObjectEntry(SharedPreferences preferences, String key, Type type) {
        this.preferences = preferences;
        this.key = key;
        this.type = type;
    }

    public T get() {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.<T>fromJson(json, type);
    }

    /** A null value removes the entry. */
    public void put(T value) {
        if (value == null) preferences.edit().remove(key).apply();
        else preferences.edit().putString(key, GSON.toJson(value, type)).apply();
    }
}

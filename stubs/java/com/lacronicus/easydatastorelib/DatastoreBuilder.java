// Stand-in for easydatastorelib (not served here): typed entries of an annotated interface, kept in
// SharedPreferences (objects as Gson JSON).
package com.lacronicus.easydatastorelib;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

/** Implements an interface whose methods carry @Preference and return one of the entry types. */
public class DatastoreBuilder {
    private final SharedPreferences preferences;

    public DatastoreBuilder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Preference preference = method.getAnnotation(Preference.class);
                if (preference == null) throw new UnsupportedOperationException(method.getName());
                String key = preference.value();
                Class<?> entry = method.getReturnType();
                if (entry == StringEntry.class) return new StringEntry(preferences, key);
                if (entry == IntEntry.class) return new IntEntry(preferences, key);
                if (entry == BooleanEntry.class) return new BooleanEntry(preferences, key);
                if (entry == ObjectEntry.class) {
                    ParameterizedType generic = (ParameterizedType) method.getGenericReturnType();
                    return new ObjectEntry<>(preferences, key, generic.getActualTypeArguments()[0]);
                }
                throw new UnsupportedOperationException(entry.getName());
            }
        });
    }
}

// Stand-in for easydatastorelib (not served here): typed entries of an annotated interface, kept in
// SharedPreferences (objects as Gson JSON).
package com.lacronicus.easydatastorelib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The key under which the entry returned by the annotated method is kept. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Preference {
    String value();
}

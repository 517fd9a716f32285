/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server cannot
 * be had here. It serves the JSON tree of the file named by the system property
 * firebase.database.file, read again at each request. Only the members that Gertee calls are here.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model that keys it does not have are left out of. Gson, which maps the snapshots here,
 * always leaves them out.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}

/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a model class; this stand-in never reads data back into classes, so it has no effect. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreExtraProperties {
}

/*
 * Stand-in for com.google.firebase:firebase-database, which no registry here serves: an in-memory,
 * one-per-process realtime database with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.google.firebase.database;

/** Passed to onCancelled; the in-memory database never cancels, so no instance is ever made. */
public class DatabaseError {
    private DatabaseError() {
    }
}

/*
 * Stand-in for com.google.firebase:firebase-auth, which no registry here serves: a plain in-process
 * sign-in service with only the members the app calls. Written from the app's callers, not from
 * the library.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}

/*
 * Stand-in for com.google.firebase:firebase-auth, which no registry here serves: a plain in-process
 * sign-in service with only the members the app calls. Written from the app's callers, not from
 * the library.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Both calls succeed at once for any non-empty e-mail address, whatever the password. Each address
 * (compared ignoring case) gets one user with a random 28-character uid, kept for the life of the
 * process, so creating or signing in with the same address again gives the same uid.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<String, FirebaseUser>();
    private final SecureRandom random = new SecureRandom();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return Tasks.forResult(result(userFor(email)));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forResult(result(userFor(email)));
    }

    private synchronized FirebaseUser userFor(String email) {
        if (email == null || email.isEmpty()) throw new IllegalArgumentException("email must not be null or empty");
        String key = email.toLowerCase(Locale.ROOT);
        FirebaseUser user = usersByEmail.get(key);
        if (user == null) {
            StringBuilder uid = new StringBuilder(28);
            for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
            user = new FirebaseUser(uid.toString());
            usersByEmail.put(key, user);
        }
        return user;
    }

    private static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }
}

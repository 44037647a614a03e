// Stand-in for Firebase Auth's FirebaseAuth.
package com.google.firebase.auth;

/**
 * The shared auth entry point. No one is signed in.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}

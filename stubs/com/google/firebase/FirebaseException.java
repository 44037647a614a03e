// Stand-in for Firebase's FirebaseException (firebase-common).
package com.google.firebase;

/**
 * The base of Firebase's errors.
 */
public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

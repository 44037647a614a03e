// Stand-in for the Facebook SDK's FacebookException.
package com.facebook;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Its static a is the SDK's error-report lambda: with error reporting enabled, the message is kept
 * in reported.
 */
public class FacebookException extends RuntimeException {

    public static final List<String> reported = new CopyOnWriteArrayList<>();

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The SDK's feature-check callback (named a here). */
    public static void a(String message, boolean enabled) {
        if (enabled && message != null) {
            reported.add(message);
        }
    }
}

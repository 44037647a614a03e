package exceptions;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava's fatal-error check under the app's name.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    public static void rethrowIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}

package errors;

import io.reactivex.exceptions.Exceptions;

/**
 * RxJava's fatal-error check under the name the downloads list calls.
 */
public final class Errors {

    private Errors() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}

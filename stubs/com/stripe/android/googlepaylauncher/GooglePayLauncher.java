// Stand-in for Stripe's GooglePayLauncher.
package com.stripe.android.googlepaylauncher;

/**
 * Its result type and the routine that hands a result to the app's callback.
 */
public class GooglePayLauncher {

    public interface ResultCallback {
        void onResult(Result result);
    }

    public abstract static class Result {
        private Result() {
        }

        public static final class Completed extends Result {
        }

        public static final class Canceled extends Result {
        }

        public static final class Failed extends Result {
            public final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }
        }
    }

    /** The SDK's launcher-result lambda (R8 name a): passes the result on. */
    public static void a(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}

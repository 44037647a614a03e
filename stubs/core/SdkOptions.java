// Stand-in for Sentry's SentryOptions as the app names it (core.SdkOptions): its logger.
package core;

public class SdkOptions {

    private final Logger logger = (level, message, args) -> android.util.Log.println(level == LogLevel.DEBUG ? android.util.Log.DEBUG : android.util.Log.INFO, "Sentry", String.format(message, args));

    public Logger getLogger() {
        return logger;
    }

    /** Sentry's ILogger. */
    public interface Logger {

        void log(LogLevel level, String message, Object... args);
    }
}

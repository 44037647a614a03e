package logging;

import android.util.Log;

/**
 * Writes to the system log under a tag.
 */
public class Logger {

    /** The app's logger, under the app's tag. */
    public static final Logger DEFAULT = new Logger("PandaFlix");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(Throwable error) {
        Log.w(tag, error);
    }

    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    /** Logs format, filled with args, at info level. */
    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    /** Logs format, filled with args, at error level. */
    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    /** Logs format, filled with args, at debug level. */
    public void log(String format, Object[] args) {
        Log.d(tag, String.format(format, args));
    }

    /** Logs format, filled with args, at debug level. */
    public void debug(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}

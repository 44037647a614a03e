package logging;

import android.util.Log;

/**
 * Writes to the system log under a tag.
 */
public class Logger {

    /** The app's logger, under the app's tag. */
    public static final Logger DEFAULT = new Logger("PandaFlix");
    /** The app's logger under the names the adapters and dispatchers read. */
    public static final Logger instance = DEFAULT;
    public static final Logger INSTANCE = DEFAULT;
    public static final Logger LoggerInstance = DEFAULT;

    /** The app's logger as the details screens' dispatchers name it. */
    public static final Printer printer = new Printer();

    /** The app's logger under the type name the dispatchers use. */
    public static final class Printer extends Logger {
        Printer() {
            super("PandaFlix");
        }
    }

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

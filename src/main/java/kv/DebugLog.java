package kv;

import logging.Logger;

/**
 * Debug messages under the tag "Timber": formats the message with args and writes it to the
 * system log.
 */
public final class DebugLog {

    public static final DebugLog INSTANCE = new DebugLog();

    private final Logger logger = Logger.tag("Timber");

    public void debug(String message, Object... args) {
        logger.debug(String.format(message, args));
    }
}

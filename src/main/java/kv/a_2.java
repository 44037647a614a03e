package kv;

import logging.Logger;

/**
 * Timber's tree (Timber.Forest) under its R8 names: a is the tree, f and a are its log calls,
 * writing the formatted message to the system log.
 */
public final class a_2 {

    public static final a_2 a = new a_2();

    private final Logger logger = Logger.tag("Timber");

    public void f(String message, Object... args) {
        logger.debug(String.format(message, args));
    }

    public void a(String message, Object... args) {
        logger.debug(String.format(message, args));
    }
}

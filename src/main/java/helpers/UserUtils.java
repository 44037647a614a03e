package helpers;

import settings.AnimeStatusHelper;

/**
 * Checks on the settings the link resolver needs.
 */
public final class UserUtils {

    private UserUtils() {
    }

    /** Whether the resolver key (the cast id) of the settings is empty. */
    public static boolean isCastIdEmpty(AnimeStatusHelper settings) {
        return settings.getSettings().getCastId().isEmpty();
    }
}

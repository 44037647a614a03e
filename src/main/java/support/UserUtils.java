package support;

import settings.AnimeStatusHelper;

/**
 * Checks on the app's settings.
 */
public final class UserUtils {

    private UserUtils() {
    }

    /** Whether the link resolver's key is missing or blank. */
    public static boolean isResolverKeyEmpty(AnimeStatusHelper settingsManager) {
        String key = settingsManager.getSettings().getResolverKey();
        return key == null || key.trim().isEmpty();
    }
}

package helpers;

/**
 * Checks on the settings the stream pickers make before configuring the link resolver.
 */
public final class SettingsChecks {

    private SettingsChecks() {
    }

    /** Whether the resolver's key in the settings is empty. */
    public static boolean isConfigEmpty(settings.AnimeStatusHelper settingsManager) {
        String config = settingsManager.getSettings().getResolverConfig();
        return config == null || config.isEmpty();
    }
}

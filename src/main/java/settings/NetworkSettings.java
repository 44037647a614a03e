package settings;

/**
 * The user's rules for which networks may be used.
 */
public interface NetworkSettings {
}

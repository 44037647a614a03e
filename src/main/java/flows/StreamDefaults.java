package flows;

/**
 * The scope a paged stream lives in: the whole app.
 */
public enum StreamDefaults {
    INSTANCE
}

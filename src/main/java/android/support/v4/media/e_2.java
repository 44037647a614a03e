package android.support.v4.media;

/**
 * Helpers that several classes share.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * The key of the page before key.
     */
    public static Integer c(Integer key, int step) {
        return key - step;
    }
}

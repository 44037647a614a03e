package app.ui.handlers;

/** The ad rows' adapter, as far as the Appnext callbacks read it. */
public class AdAdapter {

    public static class AdCallbacks {

        /** Class-init marker that the Appnext callbacks read. */
        public static int statusCode;
    }
}

package watching;

/** The continue-watching list, as far as the Appnext callbacks read it. */
public class ContinueWatchingAdapter {

    public static class ContinueWatchingHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int initFlag;
        public static int statusCode;
    }
}

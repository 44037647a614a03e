package screens;

/** The Appnext native ad, as far as the Appnext callbacks read it. */
public class AppnextNativeHost {

    public static class NativeHolder {

        /** Class-init marker that the Appnext callbacks read. */
        public static int state;
    }
}

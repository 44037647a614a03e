package screens;

/** The Appnext banner, as far as the Appnext callbacks read it. */
public class AppnextBannerHost {

    public static class BannerHolder {

        /** Class-init marker that the Appnext callbacks read. */
        public static int state;
    }
}

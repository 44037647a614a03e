package home;

/** The home sections' adapter, as far as the Appodeal init callback reads it. */
public class HomeAdapter {

    public static class HomeViewHolder {

        /** Class-init marker that the Appodeal init callback reads. */
        public static int INIT_MARKER;
    }
}

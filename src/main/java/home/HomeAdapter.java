package home;

/** The home sections' adapter, as far as the Appodeal init callback reads it. */
public class HomeAdapter {

    /** Where the home's rows open their screens. */
    public android.content.Context context;

    public static class HomeViewHolder {

        public HomeAdapter adapter;

        /** Class-init marker that the Appodeal init callback reads. */
        public static int INIT_MARKER;
    }
}

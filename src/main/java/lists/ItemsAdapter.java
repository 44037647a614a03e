package lists;

/** A list adapter, as far as the Appnext click callback reads it. */
public class ItemsAdapter {

    public static class ItemHolder {

        /** Class-init marker that the Appnext click callback reads. */
        public static int clickCount;
    }
}

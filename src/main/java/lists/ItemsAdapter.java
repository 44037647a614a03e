package lists;

/** A list adapter, as far as the Appnext click callback and the queue's listener read it. */
public abstract class ItemsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    public static class ItemHolder {

        /** Class-init marker that the Appnext click callback reads. */
        public static int clickCount;
    }
}

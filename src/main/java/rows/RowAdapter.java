package rows;

/**
 * A list of media rows; its row holder's class-init marker is read by the dismiss listener.
 */
public class RowAdapter {

    public static class RowViewHolder {

        /** Class-init marker that the dialogs' dismiss listener reads. */
        public static int VIEW_TYPE;
    }
}

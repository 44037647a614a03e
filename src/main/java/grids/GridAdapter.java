package grids;

/**
 * A grid of media cards; its card holder's class-init marker is read by the dismiss listener.
 */
public class GridAdapter {

    public static class GridViewHolder {

        /** Class-init marker that the dialogs' dismiss listener reads. */
        public static int VIEW_TYPE;
    }
}

package callbacks;

/**
 * A list of episodes; its row holder's class-init marker is read by the dismiss listener.
 */
public class EpisodeListAdapter {

    public static class EpisodeListViewHolder {

        /** Class-init marker that the dialogs' dismiss listener reads. */
        public static int VIEW_TYPE;
    }
}

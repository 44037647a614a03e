package app.ui.handlers;

/**
 * A list of a season's episodes; its row holder's class-init marker is read by the dismiss listener.
 */
public class EpisodeAdapter {

    public static class EpisodeHolder {

        /** Class-init marker that the dialogs' dismiss listener reads. */
        public static int VIEW_TYPE;
    }
}

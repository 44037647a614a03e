package app.ui.callbacks;

import app.ui.handlers.DetailsFragment;

/**
 * The source choice of a details screen's media.
 */
public class SourceSelectionCallback {

    public final DetailsFragment fragment;

    public SourceSelectionCallback(DetailsFragment fragment) {
        this.fragment = fragment;
    }
}

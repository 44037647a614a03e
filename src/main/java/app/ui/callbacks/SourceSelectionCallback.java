package app.ui.callbacks;

import app.ui.handlers.AdDetailsRowList;

/**
 * The source choice of a details screen's media.
 */
public class SourceSelectionCallback {

    public final AdDetailsRowList fragment;

    public SourceSelectionCallback(AdDetailsRowList fragment) {
        this.fragment = fragment;
    }
}

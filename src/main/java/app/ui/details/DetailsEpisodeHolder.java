package app.ui.details;

import app.ui.handlers.DetailsRowList;

/**
 * An episode row of a details screen; callback is its resolved stream choice.
 */
public class DetailsEpisodeHolder {

    public final DetailsRowList.MediaRow.ResolveCallback callback;

    public DetailsEpisodeHolder(DetailsRowList.MediaRow.ResolveCallback callback) {
        this.callback = callback;
    }
}

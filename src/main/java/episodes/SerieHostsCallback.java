package episodes;

import app.ui.handlers.DetailsFragment;

/**
 * The stream sheet of a serie's season.
 */
public class SerieHostsCallback {

    public final DetailsFragment.DetailsCallbacks.SeasonCallbacks holder;

    public SerieHostsCallback(DetailsFragment.DetailsCallbacks.SeasonCallbacks holder) {
        this.holder = holder;
    }
}

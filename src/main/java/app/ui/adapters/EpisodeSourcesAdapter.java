package app.ui.adapters;

import app.ui.handlers.DetailsFragment;

/**
 * The sources list of a season of a media row: a picked source plays the media.
 */
public class EpisodeSourcesAdapter {

    public final DetailsFragment.DetailsCallbacks.SeasonCallbacks holder;

    public EpisodeSourcesAdapter(DetailsFragment.DetailsCallbacks.SeasonCallbacks holder) {
        this.holder = holder;
    }
}

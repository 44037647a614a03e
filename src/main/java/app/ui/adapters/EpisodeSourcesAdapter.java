package app.ui.adapters;

import app.ui.handlers.AdDetailsRowList;

/**
 * The sources list of a season of a media row: a picked source plays the media.
 */
public class EpisodeSourcesAdapter {

    public final AdDetailsRowList.DetailsCallbacks.SeasonCallbacks holder;

    public EpisodeSourcesAdapter(AdDetailsRowList.DetailsCallbacks.SeasonCallbacks holder) {
        this.holder = holder;
    }
}

package adapters;

import app.ui.handlers.DetailsRowList;

/**
 * The sources list of a media row's episode; holder is the row's source choice.
 */
public class EpisodeSourcesAdapter {

    public final DetailsRowList.MediaRow.EpisodeSourceCallback holder;

    public EpisodeSourcesAdapter(DetailsRowList.MediaRow.EpisodeSourceCallback holder) {
        this.holder = holder;
    }
}

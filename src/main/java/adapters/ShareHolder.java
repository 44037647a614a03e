package adapters;

import app.ui.handlers.DetailsRowList;

/**
 * A shared media's stream choice; holder is the row's source choice.
 */
public class ShareHolder {

    public final DetailsRowList.MediaRow.EpisodeSourceCallback holder;

    public ShareHolder(DetailsRowList.MediaRow.EpisodeSourceCallback holder) {
        this.holder = holder;
    }
}

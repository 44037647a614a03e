package episodes;

import app.ui.handlers.AdDetailsRowList;

/**
 * The stream sheet of a serie's season.
 */
public class SerieHostsCallback {

    public final AdDetailsRowList.DetailsCallbacks.SeasonCallbacks holder;

    public SerieHostsCallback(AdDetailsRowList.DetailsCallbacks.SeasonCallbacks holder) {
        this.holder = holder;
    }
}

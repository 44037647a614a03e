package holders;

/**
 * An anime season's episode option row of a details screen; callback is its server choice.
 */
public class EpisodeOptionHolder {

    public final app.ui.handlers.DetailsRowList.MediaRow.ServerOptionsCallback callback;

    public EpisodeOptionHolder(app.ui.handlers.DetailsRowList.MediaRow.ServerOptionsCallback callback) {
        this.callback = callback;
    }
}

package holders;

/**
 * An anime season's episode row of a details screen; callback is its server choice.
 */
public class EpisodeHolder {

    public final app.ui.handlers.DetailsRowList.MediaRow.ServerOptionsCallback callback;

    public EpisodeHolder(app.ui.handlers.DetailsRowList.MediaRow.ServerOptionsCallback callback) {
        this.callback = callback;
    }
}

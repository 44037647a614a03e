package app.dialog.click;

import app.ui.handlers.MixedMediaAdapter;

/**
 * Hands a details row's stream to the players outside the app; helper is the row.
 */
public class ExternalPlayerHelper {

    public final MixedMediaAdapter.ViewHolder helper;
    /** The row under the names the player rows read. */
    public final MixedMediaAdapter.ViewHolder holder;
    public final MixedMediaAdapter.ViewHolder parent;

    public ExternalPlayerHelper(MixedMediaAdapter.ViewHolder helper) {
        this.helper = helper;
        this.holder = helper;
        this.parent = helper;
    }
}

package app.dialog.click;

import app.ui.handlers.MixedMediaAdapter;

/**
 * Hands a details row's stream to the players outside the app; helper is the row.
 */
public class ExternalPlayerHelper {

    public final MixedMediaAdapter.ViewHolder helper;

    public ExternalPlayerHelper(MixedMediaAdapter.ViewHolder helper) {
        this.helper = helper;
    }
}

/*
 * Routes a click in a play-or-download dialog to the owning PlayerHost: mode 0 plays the item in
 * the app with the given text, and any other mode starts a download of it; both then hide the
 * dialog so it can be shown again.
 */
package app.dialog.click;

import android.app.Dialog;
import android.view.View;

import models.PlayableItem;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final PlayableItem info;
    public final PlayerHost owner;
    public final String text;

    public DialogActionClickListener(PlayerHost owner, PlayableItem info, String text, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.info = info;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.playInApp(this.info, this.text);
                this.dialog.hide();
                return;
            default:
                this.owner.downloadStream(this.info, this.text);
                this.dialog.hide();
                return;
        }
    }
}

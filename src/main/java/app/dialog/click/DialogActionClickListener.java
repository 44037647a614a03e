package app.dialog.click;

import android.app.Dialog;
import android.view.View;

import models.PlayableItem;

/**
 * Closes the chooser dialog after either playing the stream in the app (mode 0) or downloading it
 * (any other mode).
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final PlayableItem info;
    public final PlayerHost owner;
    public final String text;

    public DialogActionClickListener(PlayerHost playerHost, PlayableItem playableItem, String str, Dialog dialog2, int i) {
        this.mode = i;
        this.owner = playerHost;
        this.info = playableItem;
        this.text = str;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects in-app playback; every other value downloads.
        switch (this.mode) {
            case 0:
                PlayerHost playerHost = this.owner;
                PlayableItem playableItem = this.info;
                String str = this.text;
                Dialog dialog2 = this.dialog;
                playerHost.playInApp(playableItem, str);
                // Hidden rather than dismissed, so the dialog can be shown again.
                dialog2.hide();
                return;
            default:
                PlayerHost playerHost2 = this.owner;
                PlayableItem playableItem2 = this.info;
                String str2 = this.text;
                Dialog dialog3 = this.dialog;
                playerHost2.downloadStream(playableItem2, str2);
                dialog3.hide();
                return;
        }
    }
}

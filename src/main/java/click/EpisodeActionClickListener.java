/*
 * Opens the tapped episode's stream link in an outside player app, then hides the player sheet.
 * The constructor captures the owner, the episode list, the row index and the dialog. onClick
 * branches on kind, walks from the owner up to the episode adapter for its context and the user
 * agent, and passes both with the link to PlaybackUtils.openInPlayer. Any kind other than 10 or 11
 * does nothing.
 */
package click;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Player-sheet row of an episode's stream choice, by kind. Kind 10: MX Player for
 * episodelist.EpisodeCastCallbacks (items episodes.Episode, source the season). Kind 11: Web Video
 * Cast for episodelist.EpisodeStreamsListener.
 */
public final class EpisodeActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList items;
    public final int index;
    public final Object source;
    public final Dialog dialog;
    public final int kind;

    public EpisodeActionClickListener(Object owner, ArrayList items, int index, Object source, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 10 requires owner to be an EpisodeCastCallbacks; any other owner type throws
        // ClassCastException on the cast below.
        if (kind == 10) {
            episodelist.EpisodeCastCallbacks callbacks = (episodelist.EpisodeCastCallbacks) owner;
            app.ui.handlers.EpisodeAdapter adapter = callbacks.owner.parent.outer;
            // index must be in range for items, and that element must be an episodes.Episode. The
            // user agent is read from settings on each click, so a changed setting applies at
            // once.
            util.PlaybackUtils.openInPlayer(adapter.context, "com.mxtech.videoplayer.ad", ((episodes.Episode) items.get(index)).link,
                    null,
                    adapter.settingsManager.getSettings().getUserAgent());
            // hide, unlike dismiss, keeps the dialog instance. It runs only after openInPlayer
            // returns, so a throwing call leaves the sheet open.
            dialog.hide();
        } else if (kind == 11) {
            episodelist.EpisodeStreamsListener listener = (episodelist.EpisodeStreamsListener) owner;
            app.ui.handlers.EpisodeAdapter adapter = listener.owner.parent.outer;
            util.PlaybackUtils.openInPlayer(adapter.context, "com.instantbits.cast.webvideo", ((episodes.Episode) items.get(index)).link,
                    null, adapter.settingsManager.getSettings().getUserAgent());
            dialog.hide();
        }
    }
}

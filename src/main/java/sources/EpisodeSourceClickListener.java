/*
 * Handles a tap on an episode row's stream link. Kind 8 alone acts: it sends the picked episode's
 * link to the VLC package along with the user agent from the settings, then hides the dialog.
 */
package sources;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Player-sheet row of an episode row's stream links, by kind. Kind 8: VLC for
 * episodelist.EpisodeStreamsListener (items episodes.Episode).
 */
public final class EpisodeSourceClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList items;
    public final int index;
    public final Object source;
    public final Dialog dialog;
    public final int kind;

    public EpisodeSourceClickListener(Object owner, ArrayList items, int index, Object source, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every other kind falls through without doing anything.
        if (kind == 8) {
            episodelist.EpisodeStreamsListener listener = (episodelist.EpisodeStreamsListener) owner;
            // The context and settings come from the EpisodeAdapter, which is reached through the
            // listener's owner chain.
            app.ui.handlers.EpisodeAdapter adapter = listener.owner.parent.outer;
            util.PlaybackUtils.openInPlayer(adapter.context, "org.videolan.vlc", ((episodes.Episode) items.get(index)).link,
                    null, adapter.settingsManager.getSettings().getUserAgent());
            // The dialog is hidden, not dismissed, so the same instance can be shown again.
            dialog.hide();
        }
    }
}

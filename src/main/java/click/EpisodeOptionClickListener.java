/*
 * Opens the chosen episode's stream in the player app whose package name it passes, then hides the
 * sheet. onClick uses kind to pick both the owner's type and the package. The adapter found
 * through the owner supplies the context and the settings' user agent for
 * PlaybackUtils.openInPlayer. Kinds other than 7 and 8 fall through silently.
 */
package click;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Player-sheet row of an episode's stream choice, by kind. Kind 7: VLC for
 * episodelist.EpisodeCastCallbacks (items episodes.Episode, source the season). Kind 8: MX Player for
 * episodelist.EpisodeStreamsListener.
 */
public final class EpisodeOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList items;
    public final int index;
    public final Object source;
    public final Dialog dialog;
    public final int kind;

    public EpisodeOptionClickListener(Object owner, ArrayList items, int index, Object source, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 7 expects an EpisodeCastCallbacks owner, while kind 8 expects an
        // EpisodeStreamsListener. Pairing a kind with the wrong owner fails on the cast.
        if (kind == 7) {
            episodelist.EpisodeCastCallbacks callbacks = (episodelist.EpisodeCastCallbacks) owner;
            app.ui.handlers.EpisodeAdapter adapter = callbacks.owner.parent.outer;
            // The link comes from items.get(index), so a stale index after the list changes throws
            // IndexOutOfBoundsException.
            util.PlaybackUtils.openInPlayer(adapter.context, "org.videolan.vlc", ((episodes.Episode) items.get(index)).link,
                    null,
                    adapter.settingsManager.getSettings().getUserAgent());
            dialog.hide();
        } else if (kind == 8) {
            episodelist.EpisodeStreamsListener listener = (episodelist.EpisodeStreamsListener) owner;
            app.ui.handlers.EpisodeAdapter adapter = listener.owner.parent.outer;
            util.PlaybackUtils.openInPlayer(adapter.context, "com.mxtech.videoplayer.ad", ((episodes.Episode) items.get(index)).link,
                    null, adapter.settingsManager.getSettings().getUserAgent());
            // The sheet is hidden rather than dismissed, so it can be shown again.
            dialog.hide();
        }
    }
}

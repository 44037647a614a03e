/*
 * Handles a tap on a stream row. It takes the episode at index in items, plays its link through
 * the episode adapter's playEpisodeStream with the season and episode entries, then hides the
 * dialog.
 */
package player;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * In-app player row of an episode's stream choice (episodelist.EpisodeCastCallbacks): plays the
 * picked stream of the season's episode.
 */
public final class EasyplexCastClickListener implements View.OnClickListener {
    public final episodelist.EpisodeCastCallbacks callbacks;
    public final series.SeasonEntry source;
    public final series.EpisodeEntry section;
    /**
     * This is a raw list, and the element at index must be an episodes.Episode, or the cast in
     * onClick fails.
     */
    public final ArrayList items;
    public final int index;
    public final Dialog dialog;

    public EasyplexCastClickListener(episodelist.EpisodeCastCallbacks callbacks, series.SeasonEntry source,
                                     series.EpisodeEntry section, ArrayList items, int index, Dialog dialog) {
        this.callbacks = callbacks;
        this.source = source;
        this.section = section;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        episodelist.EpisodeAdapter.EpisodeViewHolder.playEpisodeStream(callbacks.owner.parent, source, 0, section,
                ((episodes.Episode) items.get(index)).link);
        // hide, unlike dismiss, leaves the dialog able to be shown again.
        dialog.hide();
    }
}

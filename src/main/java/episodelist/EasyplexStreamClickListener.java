/*
 * Click handler for one entry of an episode's stream list. It plays the link of the entry at index
 * through EpisodeViewHolder.playMediaStream, reaching the row through listener.owner.parent, and
 * then hides the dialog the list sits in.
 */
package episodelist;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * In-app player row of an episode row's stream links (EpisodeStreamsListener): plays the picked
 * link.
 */
public final class EasyplexStreamClickListener implements View.OnClickListener {
    public final EpisodeStreamsListener listener;
    public final responses.EpisodeStreamsResponse response;
    public final series.EpisodeEntry section;
    public final ArrayList items;
    public final int index;
    public final Dialog dialog;

    public EasyplexStreamClickListener(EpisodeStreamsListener listener, responses.EpisodeStreamsResponse response,
                                       series.EpisodeEntry section, ArrayList items, int index, Dialog dialog) {
        this.listener = listener;
        this.response = response;
        this.section = section;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // items is a raw list, so the entry is cast to episodes.Episode here; an entry of another
        // type, or an index out of range, throws before anything plays.
        EpisodeAdapter.EpisodeViewHolder.playMediaStream(listener.owner.parent, response, section, 0,
                ((episodes.Episode) items.get(index)).link);
        dialog.hide();
    }
}

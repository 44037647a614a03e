/*
 * Receives the qualities the link resolver found for an episode row. When multiple is false it
 * passes position 0 straight to a CastOptionClickListener; otherwise it lists the labels in a
 * dialog whose choice goes to that same listener. A resolver error shows an error message in the
 * row's context.
 */
package episodelist;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.pandaflix.R;

import java.util.ArrayList;

import app.ui.callbacks.CastOptionClickListener;
import series.EpisodeEntry;
import series.SeasonEntry;
import streams.Episode;

/**
 * The qualities an episode row's server resolved to: several are listed to pick one, a single one
 * is taken at once (CastOptionClickListener casts or plays it).
 */
public class EpisodeCastCallbacks implements resolver.LinkResolver.Callback<Episode> {

    public final EpisodeAdapter.EpisodeStreamClick owner;
    public final CastSession session;
    public final SeasonEntry source;
    public final EpisodeEntry section;

    public EpisodeCastCallbacks(EpisodeAdapter.EpisodeStreamClick owner, CastSession session, SeasonEntry source,
                                EpisodeEntry section) {
        this.owner = owner;
        this.session = session;
        this.source = source;
        this.section = section;
    }

    @Override
    public void onItemsLoaded(ArrayList<Episode> qualities, boolean multiple) {
        CastOptionClickListener choice = new CastOptionClickListener(this, session, qualities, source, section);
        if (!multiple) {
            // No dialog was shown, so null is passed in its place; position 0 means the list must
            // hold at least one quality.
            choice.onClick(null, 0);
            return;
        }
        // Labels keep the list's order, so the picked position indexes the same qualities list
        // that the listener holds.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(owner.parent.outer.context).setTitle(R.string.select_qualities).setItems(labels, choice).show();
    }

    @Override
    public void onError() {
        util.MessageDialogs.showError(owner.parent.outer.context);
    }
}

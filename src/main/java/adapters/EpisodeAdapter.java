/*
 * Shows a list of cast items as plain text rows, one per person, with the person's name. setItems
 * swaps the whole list and redraws every row. Each bind gives its row a DialogClickListener (kind
 * 5) that wraps a fresh CastCardItemHolder around the one CastCardHolder this adapter builds from
 * the activity, so every row's tap goes through the same cards holder.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DialogClickListener;
import app.ui.handlers.CastCardHolder;

import java.util.ArrayList;
import java.util.List;

import castmodels.CastItem;
import settings.AnimeStatusHelper;

/**
 * The anime screen's cast: the anime's own (internal) or the one the movie database gives. A tap
 * on a person opens their screen.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.CastHolder> {

    public final AnimeStatusHelper settingsManager;
    public final Activity activity;
    public final boolean internal;
    private final List<CastItem> items = new ArrayList<>();
    /** The cast cards' list, whose context opens a tapped person's screen. */
    private final CastCardHolder cards;

    public EpisodeAdapter(AnimeStatusHelper settingsManager, Activity activity, boolean internal) {
        this.settingsManager = settingsManager;
        this.activity = activity;
        this.internal = internal;
        // Built once per adapter from the activity, and shared by the click listener of every row.
        this.cards = new CastCardHolder(activity);
    }

    public void setItems(List<CastItem> cast) {
        // Clearing first means a null cast leaves the list empty rather than keeping the people
        // shown before.
        items.clear();
        if (cast != null) {
            items.addAll(cast);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are bare TextViews made in code, with no layout inflated.
        return new CastHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(CastHolder holder, int position) {
        CastItem person = items.get(position);
        ((TextView) holder.itemView).setText(person.name);
        holder.itemView.setOnClickListener(new DialogClickListener(new CastCardHolder.CastCardItemHolder(cards), person, 5));
    }

    public static final class CastHolder extends RecyclerView.ViewHolder {

        CastHolder(TextView view) {
            super(view);
        }
    }
}

/*
 * Handles a tap on a content card, choosing the action by the kind given at construction. Only
 * kind 4 is handled, and it opens the serie details screen for the item.
 */
package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import app.ui.handlers.ContentAdapter;
import media.MediaItem3;

/**
 * A content card's tap, by kind.
 */
public final class CardClickListener implements View.OnClickListener {

    /**
     * Kept as Object and cast per kind; kind 4 needs a ContentAdapter.ContentViewHolder.
     */
    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public CardClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // A serie card opens the serie's details.
                Context context = ((ContentAdapter.ContentViewHolder) holder).outer.context;
                context.startActivity(new Intent(context, SerieDetailsActivity.class).putExtra("movie", item));
                return;
            }
            default:
                // Any other kind is a caller error and fails at once.
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}

/*
 * Handles a long press on a search result by switching on kind. Kind 2 casts holder to
 * SearchViewHolder and toasts "Série: " plus the item's title, using that adapter's context. Any
 * other kind throws IllegalStateException, and a holder of another type fails the cast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import media.MediaItem3;

/**
 * A search result's long press, by kind: a toast of the title.
 */
public final class ResultLongClickListener implements View.OnLongClickListener {

    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public ResultLongClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 2:
                // A serie result.
                Toast.makeText(((SearchResultsAdapter.SearchViewHolder) holder).outer.context,
                        android.support.v4.media.SharedHelpers.builder("Série: ").append(item.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so the view's other long-click
                // handling may still run.
                return false;
            default:
                throw new IllegalStateException("no long press of kind " + kind);
        }
    }
}

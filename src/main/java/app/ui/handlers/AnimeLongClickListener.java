/*
 * Handles a card's long press according to the kind fixed at construction. Kind 2 shows a short
 * toast for the item through the holder's adapter context.
 */
package app.ui.handlers;

import android.view.View;

import media.MediaItem3;

/**
 * A card's long press, by kind: a toast of the item's title.
 */
public final class AnimeLongClickListener implements View.OnLongClickListener {

    /**
     * Typed as Object; kind 2 casts it to AnimeAdapter.AnimeHolder, so any other holder there
     * throws ClassCastException.
     */
    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public AnimeLongClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 2:
                // A ranked anime card.
                com.appodeal.ads.revenue.TitleToast.show(item, android.support.v4.media.SharedHelpers.builder(""),
                        ((AnimeAdapter.AnimeHolder) holder).adapter.context, android.widget.Toast.LENGTH_SHORT);
                // Returning false reports the long press as not consumed.
                return false;
            // An unknown kind fails only when pressed, not when the listener is built.
            default:
                throw new IllegalStateException("no long press of kind " + kind);
        }
    }
}

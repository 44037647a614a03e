/*
 * Feeds the card row's adapter: one MediaAdapter is kept for the row, and each cards() call gives
 * it the row's current items and activity before returning it.
 */
package app.ui.click;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.MediaCardRowAdapter;
import app.ui.handlers.MediaAdapter;

/**
 * The home's first row of media cards.
 */
public final class ListAdapter extends MediaCardRowAdapter {

    private final MediaAdapter media = new MediaAdapter();

    @SuppressWarnings("rawtypes")
    @Override
    protected RecyclerView.Adapter cards() {
        media.items = items;
        media.context = activity;
        return media;
    }
}

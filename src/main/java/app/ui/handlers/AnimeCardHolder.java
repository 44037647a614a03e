package app.ui.handlers;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of movie cards: a tapped card opens the movie's details.
 * As the home's series row (PlansLiveDataObserver 2) it shows a series card per serie.
 */
public class AnimeCardHolder extends MediaCardRowAdapter {

    public final Context context;

    public AnimeCardHolder(Context context) {
        this.context = context;
    }

    private final CardAdapter series = new CardAdapter();

    @SuppressWarnings("rawtypes")
    @Override
    protected RecyclerView.Adapter cards() {
        series.items = items;
        series.context = activity;
        return series;
    }

    /** A card of the list. */
    public static class AnimeCardItemHolder {

        public final AnimeCardHolder outer;

        public AnimeCardItemHolder(AnimeCardHolder outer) {
            this.outer = outer;
        }
    }
}

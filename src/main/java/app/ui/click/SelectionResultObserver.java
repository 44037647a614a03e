package app.ui.click;

import androidx.lifecycle.Observer;

import java.util.List;

import model.Episode;

/**
 * What a selection loaded, shown where it belongs, by kind.
 */
public final class SelectionResultObserver implements Observer<Object> {

    public final AnimeSpinnerListener listener;
    public final int kind;

    public SelectionResultObserver(AnimeSpinnerListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 1:
                // The selected season's episodes fill the screen's episode list.
                listener.activity.episodesAdapter.setEpisodes((List<Episode>) value);
                return;
            default:
                throw new IllegalStateException("no observer of kind " + kind);
        }
    }
}

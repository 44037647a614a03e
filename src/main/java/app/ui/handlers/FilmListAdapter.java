package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The film list's card holder under the name FilmLongClickListener (mode 1) casts to: MediaAdapter's
 * holder extends it.
 */
public final class FilmListAdapter {

    private FilmListAdapter() {
    }

    /** A card of a MediaAdapter list; its adapter gives the context. */
    public abstract static class ListFilmHolder extends RecyclerView.ViewHolder {

        public final MediaAdapter outer;

        protected ListFilmHolder(View itemView, MediaAdapter outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}

package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of serie cards whose items are held by SerieCardItemHolder.
 */
public class SerieCardHolder {

    public final Context context;

    public SerieCardHolder(Context context) {
        this.context = context;
    }

    /** A serie card: its list gives the context of the long-press toast. */
    public static class SerieCardItemHolder extends RecyclerView.ViewHolder {

        public final SerieCardHolder adapter;
        public final SerieCardHolder outer;

        public SerieCardItemHolder(SerieCardHolder adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.outer = adapter;
        }
    }
}

package related;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import di.Injector;
import settings.AnimeStatusHelper;

/**
 * The related media of a details screen; a row loads a related movie's or serie's streams. The
 * continue-watching list is one (its rows' season picks are the episodes observers the source
 * sheets read).
 */
public abstract class RelatedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public RelatedAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final RelatedAdapter<?> outer;

        public ViewHolder(RelatedAdapter<?> outer, View view) {
            super(view);
            this.outer = outer;
        }

        /** A related serie's episodes, as they load. */
        public static class EpisodesObserver {

            public final ViewHolder outer;

            public EpisodesObserver(ViewHolder outer) {
                this.outer = outer;
            }
        }

        /** A related movie, as it loads. */
        public static class MediaObserver {

            public final ViewHolder outer;

            public MediaObserver(ViewHolder outer) {
                this.outer = outer;
            }
        }
    }
}

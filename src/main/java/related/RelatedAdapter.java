package related;

import android.content.Context;

import di.Injector;
import settings.AnimeStatusHelper;

/**
 * The related media of a details screen; a row loads a related movie's or serie's streams.
 */
public class RelatedAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public RelatedAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class ViewHolder {

        public final RelatedAdapter outer;

        public ViewHolder(RelatedAdapter outer) {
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

/*
 * Keeps a context and the settings helper the injector gives for it, fetched once at construction;
 * each ViewHolder holds a reference back to the controller it was made for.
 */
package lists;

import android.content.Context;

import di.Injector;
import settings.AnimeStatusHelper;

/**
 * An anime's episode list, whose rows play an episode's videos.
 */
public class EpisodeController {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public EpisodeController(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class ViewHolder {

        public final EpisodeController outer;

        public ViewHolder(EpisodeController outer) {
            this.outer = outer;
        }
    }
}

package app.ui.handlers;

import android.content.Context;

import di.Injector;
import media.MediaItem2;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A serie's episode list, whose episodes an ad unlocks.
 */
public class SettingsPromptAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;

    public SettingsPromptAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
    }

    public static class SettingsPromptHolder {

        public final SettingsPromptAdapter outer;

        public SettingsPromptHolder(SettingsPromptAdapter outer) {
            this.outer = outer;
        }

        /** Plays the serie at its episode, once the ad has ended. */
        public void startPlayback(MediaItem2 serie, int episode) {
            PlaybackUtils.startPlayer(outer.context, serie, null, episode);
        }
    }
}

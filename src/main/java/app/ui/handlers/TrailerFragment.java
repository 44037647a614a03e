package app.ui.handlers;

import android.app.Activity;
import android.content.Context;

import di.Injector;
import media.MediaItem2;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A movie's trailer and streams, which an ad unlocks.
 */
public class TrailerFragment {

    public final Activity activity;
    public final Context context;
    public final AnimeStatusHelper settings;
    /** The settings manager under the name the stream sheet reads. */
    public final AnimeStatusHelper settingsManager;

    public TrailerFragment(Activity activity) {
        this.activity = activity;
        context = activity;
        settings = Injector.getSettingsManager(activity);
        settingsManager = settings;
    }

    public static class QualityOwner {

        /** Class-init marker that the ad callbacks read. */
        public static int initFlag;

        public final TrailerFragment this$0;

        public QualityOwner(TrailerFragment fragment) {
            this.this$0 = fragment;
        }

        /** Plays the movie, once its ad has ended. */
        public void playItem(MediaItem2 movie) {
            PlaybackUtils.startPlayer(this$0.context, movie, null, -1);
        }
    }
}

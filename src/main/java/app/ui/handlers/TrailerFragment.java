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
    /** The settings manager under the name the source dialog hands to playback. */
    public final AnimeStatusHelper playbackOptions;

    public TrailerFragment(Activity activity) {
        this.activity = activity;
        context = activity;
        settings = Injector.getSettingsManager(activity);
        settingsManager = settings;
        playbackOptions = settings;
    }

    public static class QualityOwner {

        /** Class-init marker that the ad callbacks read. */
        public static int initFlag;

        /** The screen under the names the quality sheet reads. */
        public final TrailerFragment fragment;
        public final TrailerFragment outer;

        public QualityOwner(TrailerFragment fragment) {
            this.fragment = fragment;
            this.outer = fragment;
        }

        /** Plays a stream of the movie on the connected Cast device. */
        public static void sendToTV(QualityOwner owner, MediaItem2 movie, String link) {
            com.google.android.gms.cast.framework.CastSession session = androidx.appcompat.widget.CastHelpers.currentSession(owner.fragment.context);
            session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }

        /** Plays a stream of the movie in the app's player. */
        public static void launchInPlayer(QualityOwner owner, MediaItem2 movie, String link) {
            PlaybackUtils.startPlayer(owner.fragment.context, movie, link, -1);
        }

        /** sendToTV and launchInPlayer under the names the trailer's quality list calls. */
        public static void startCast(QualityOwner owner, MediaItem2 movie, String link) {
            sendToTV(owner, movie, link);
        }

        public static void playDirect(QualityOwner owner, MediaItem2 movie, String link) {
            launchInPlayer(owner, movie, link);
        }

        /** Plays the movie, once its ad has ended. */
        public void playItem(MediaItem2 movie) {
            PlaybackUtils.startPlayer(outer.context, movie, null, -1);
        }
    }
}

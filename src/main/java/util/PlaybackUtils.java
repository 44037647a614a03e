package util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;

import java.io.Serializable;

import app.streaming.UnityShowListener;
import media.MediaItem2;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import streams.StreamLink;

/**
 * Starts playback and shows what the ads report. The imports of utils., playback., app.util.,
 * jg., common. and app.common.PlaybackUtils point here.
 */
public final class PlaybackUtils {

    private PlaybackUtils() {
    }

    /**
     * The player on media (the Intent extra "movie"); link, when known, is the stream to play
     * ("link"), and position the episode's index in the media ("position", -1 for none).
     */
    public static Intent playerIntent(Context context, Serializable media, String link, int position) {
        return new Intent(context, EasyPlexMainPlayer.class)
                .putExtra("movie", media)
                .putExtra("link", link)
                .putExtra("position", position);
    }

    public static void startPlayer(Context context, Serializable media, String link, int position) {
        context.startActivity(playerIntent(context, media, link, position));
    }

    /** Plays the stream url of a movie. */
    public static void openMediaLink(Context context, String url, MediaItem2 media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    /** Plays the stream url of an anime episode. */
    public static void playEpisodeLink(Context context, String url, StreamLink episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    /** Plays the stream url of a serie. */
    public static void playSerieLink(Context context, String url, MediaItem3 serie, AnimeStatusHelper settingsManager) {
        startPlayer(context, serie, url, -1);
    }

    /** Tells the user an ad failed, with the network's message. */
    public static void showAdError(Context context, String error) {
        Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
    }

    /** Shows the loaded Unity ad; once it ends, the streaming screen plays its media. */
    public static void showUnityAd(StreamingetailsActivity activity, String gameId, String placementId, AnimeStatusHelper settingsManager) {
        UnityAds.show(activity, placementId, new UnityShowListener(activity, activity.media));
    }
}

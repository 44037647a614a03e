package com.pandaflix.ui.seriedetails;

import androidx.appcompat.app.AppCompatActivity;

import media.MediaItem;
import media.MediaItem2;
import util.PlaybackUtils;

/**
 * An episode's details screen.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {

    /** Class-init marker that the ad callbacks read. */
    public static int INIT_MARKER;

    /** Plays the episode the ad held back. */
    public void continueAfterAd(MediaItem episode) {
        PlaybackUtils.startPlayer(this, episode, null, -1);
    }

    /** Plays the stream url of the episode. */
    public void playEpisodeStream(MediaItem2 episode, String url) {
        PlaybackUtils.startPlayer(this, episode, url, -1);
    }
}

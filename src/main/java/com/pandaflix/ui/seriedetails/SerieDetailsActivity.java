package com.pandaflix.ui.seriedetails;

import androidx.appcompat.app.AppCompatActivity;

import series.EpisodeEntry;
import series.SeasonEntry;
import util.PlaybackUtils;

/**
 * A serie's details screen, opened with the serie under the Intent extra "movie".
 */
public class SerieDetailsActivity extends AppCompatActivity {

    /** Class-init marker that the ad callbacks read. */
    public static int INIT_MARKER;

    /** Plays the episode the ad held back, with its season under the extra "season". */
    public void resumeAfterAd(EpisodeEntry episode, SeasonEntry season) {
        startActivity(PlaybackUtils.playerIntent(this, episode, null, -1).putExtra("season", season));
    }
}

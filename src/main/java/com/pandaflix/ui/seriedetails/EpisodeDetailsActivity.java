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
    public static int $r8$clinit;

    /** The settings manager the stream sheet's rows hand to playback. */
    public settings.AnimeStatusHelper statusHelper;
    /** The settings manager under the name the player sheet rows read. */
    public settings.AnimeStatusHelper settingsManager;
    /** The settings manager the rewarded ad's network and placements come from. */
    public settings.AnimeStatusHelper adHost;
    /** The loaded AdMob rewarded ad, null until one has loaded. */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /** The signed-in user, whose plan the play check reads. */
    public we.AnimeStatusHelper authManager;
    /** The screen's ads, which a premium user's playback drops. */
    public app.ui.handlers.AdManager playbackHelper;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = di.Injector.getAuthManager(this);
        playbackHelper = new app.ui.handlers.AdManager(this);
        statusHelper = di.Injector.getSettingsManager(this);
        settingsManager = statusHelper;
        adHost = statusHelper;
    }

    /** Plays the episode the ad held back. */
    public void continueAfterAd(MediaItem episode) {
        PlaybackUtils.startPlayer(this, episode, null, -1);
    }

    /** Plays url, the picked source of the media, in the app's player. */
    public void playMedia(app.data.model.MediaModel media, String url) {
        PlaybackUtils.startPlayer(this, media, url, -1);
    }

    /** Plays the stream url of the episode. */
    public void playEpisodeStream(MediaItem2 episode, String url) {
        PlaybackUtils.startPlayer(this, episode, url, -1);
    }

    /** Plays the episode. */
    public void playEpisode(MediaItem2 episode) {
        PlaybackUtils.startPlayer(this, episode, null, -1);
    }

    /** The rewarded ad was watched: plays the episode it unlocked. */
    public void onRewardEarned(MediaItem2 episode) {
        PlaybackUtils.startPlayer(this, episode, null, -1);
    }
}

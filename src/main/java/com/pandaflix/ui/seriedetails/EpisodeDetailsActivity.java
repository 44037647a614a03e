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
    /** The resolver of the supported host's link picked last. */
    public cast.CastHelper castHelper;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = di.Injector.getAuthManager(this);
        playbackHelper = new app.ui.handlers.AdManager(this);
        statusHelper = di.Injector.getSettingsManager(this);
        settingsManager = statusHelper;
        adHost = statusHelper;
        MediaItem2 episode = (MediaItem2) getIntent().getSerializableExtra("episode");
        // The serie screen, which extends this one, is opened without an episode.
        if (episode != null) {
            setContentView(com.pandaflix.R.layout.activity_episode_details);
            ((android.widget.TextView) findViewById(com.pandaflix.R.id.episode_name)).setText(episode.getName());
            findViewById(com.pandaflix.R.id.play_episode).setOnClickListener(new app.ui.click.ClickActionListener(this, episode, 10));
            com.google.android.gms.ads.rewarded.RewardedAd.load(this, statusHelper.getSettings().getAdmobRewardUnitId(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            rewardedAd = ad;
                        }
                    });
        }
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

    /** Lists the episode's servers: a supported host's link resolves to its qualities, any other plays. */
    public void playEpisode(MediaItem2 episode) {
        java.util.List<streams.StreamLink> videos = episode.getVideos();
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < servers.length; i++) servers[i] = videos.get(i).getServer();
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(com.pandaflix.R.string.servers).setItems(servers, (dialog, which) -> {
            if (videos.get(which).getResolvable() != 1) {
                playEpisodeStream(episode, videos.get(which).getLink());
                return;
            }
            castHelper = new cast.CastHelper(this);
            castHelper.callbacks = new cast.CastHelper.CastCallbacks<app.data.sources.StreamSource>() {
                @Override
                public void onItemsLoaded(java.util.ArrayList<app.data.sources.StreamSource> qualities, boolean multiple) {
                    app.ui.click.StreamOptionClickListener2 choice = new app.ui.click.StreamOptionClickListener2(new app.ui.callbacks.EpisodeHolder(EpisodeDetailsActivity.this), qualities, episode, 4);
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < labels.length; i++) labels[i] = qualities.get(i).label;
                    if (multiple) {
                        new androidx.appcompat.app.AlertDialog.Builder(EpisodeDetailsActivity.this).setTitle(com.pandaflix.R.string.select_qualities).setItems(labels, choice).show();
                    } else {
                        choice.onClick(null, 0);
                    }
                }

                @Override
                public void onError() {
                    util.MessageDialogs.showError(EpisodeDetailsActivity.this);
                }
            };
            castHelper.resolve(videos.get(which).getLink());
        }).show();
    }

    /** The rewarded ad was watched: plays the episode it unlocked. */
    public void onRewardEarned(MediaItem2 episode) {
        PlaybackUtils.startPlayer(this, episode, null, -1);
    }
}

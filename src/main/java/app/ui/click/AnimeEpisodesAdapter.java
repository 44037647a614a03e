package app.ui.click;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;

import animefilter.AnimeFilterHelper;
import di.Injector;
import model.Episode;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * An anime's episode list, whose episodes a rewarded ad unlocks.
 */
public class AnimeEpisodesAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;
    public MaxRewardedAd maxRewardedAd;
    /** The rewarded ads an episode may wait for: Appnext's and AdMob's (null until one has loaded). */
    public final com.appnext.ads.fullscreen.RewardedVideo rewardedVideo;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public final AnimeFilterHelper mediaRepository;
    /** The auth manager: the signed-in user. */
    public final we.AnimeStatusHelper statusHelper;
    /** The auth manager under the name the comment rows use. */
    public final we.AnimeStatusHelper authManager;
    /** The comments of the episode whose comments are open. */
    public final adapters.CommentsAdapter commentsAdapter = new adapters.CommentsAdapter();
    /** The media repository under the name the comment box posts through. */
    public final AnimeFilterHelper repository;
    /** The anime whose episodes these are. */
    public String animeId;
    /** The anime whose episodes these are, once loaded. */
    public media.MediaItem3 media;

    public AnimeEpisodesAdapter(Activity activity) {
        context = activity;
        settingsManager = Injector.getSettingsManager(activity);
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), activity);
        rewardedVideo = new com.appnext.ads.fullscreen.RewardedVideo(activity, settingsManager.getSettings().getAppnextPlacementId());
        statusHelper = Injector.getAuthManager(activity);
        mediaRepository = new AnimeFilterHelper(statusHelper);
        authManager = statusHelper;
        repository = mediaRepository;
    }

    /** Plays the episode, once its ad has ended. */
    public static void playEpisode(AnimeEpisodesAdapter adapter, Episode episode) {
        PlaybackUtils.startPlayer(adapter.context, episode, null, -1);
    }

    public static void unlockEpisode(AnimeEpisodesAdapter adapter, Episode episode) {
        playEpisode(adapter, episode);
    }

    /** Plays url, the video link picked for episode, naming its server under the extra "server". */
    public void startEpisodeStream(Episode episode, String url, media.StreamLink link) {
        context.startActivity(PlaybackUtils.playerIntent(context, episode, url, -1).putExtra("server", link.getServer()));
    }

    public static class AnimeEpisodeHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int clickCount;
        public static int REQUEST_CODE;

        public final AnimeEpisodesAdapter outer;
        public final AnimeEpisodesAdapter this$0;

        public AnimeEpisodeHolder(AnimeEpisodesAdapter outer) {
            super(new android.widget.FrameLayout(outer.context));
            this.outer = outer;
            this.this$0 = outer;
        }

        /** The stream choice of the row's episode. */
        public static class StreamCallback {

            public final AnimeEpisodeHolder holder;

            public StreamCallback(AnimeEpisodeHolder holder) {
                this.holder = holder;
            }
        }

        /** Plays the episode at its position in the list, once its ad has ended. */
        public void playEpisodeAt(Episode episode, int position) {
            PlaybackUtils.startPlayer(outer.context, episode, null, position);
        }

        public void startEpisode(Episode episode, int position) {
            playEpisodeAt(episode, position);
        }

        /** A tap on the row plays its episode. */
        public void onEpisodeClicked(Episode episode, int position) {
            playEpisodeAt(episode, position);
        }

        /** onEpisodeClicked under the name the watch check calls. */
        public void onEpisodeClick(Episode episode, int position) {
            onEpisodeClicked(episode, position);
        }

        /** Offers the episode's servers; the picked one is downloaded. */
        public void startDownload(media.Episode episode, int position) {
            java.util.List<media.StreamLink> videos = episode.getVideos();
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
            }
            new androidx.appcompat.app.AlertDialog.Builder(outer.context).setTitle(com.pandaflix.R.string.download)
                    .setItems(servers, (dialog, which) -> PlaybackUtils.download(outer.context, videos.get(which).getLink(),
                            videos.get(which).getServer(), outer.settingsManager))
                    .show();
        }

        /** Shows the comments of the episode in the list's comment box. */
        public void showComments(Episode episode) {
            outer.mediaRepository.apiService.getEpisodeComments(episode.getEpisodeId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AdapterUpdateObserver(this));
        }

        /** The row's views, once it is shown. */
        public Binding binding;

        /** Shows the row in row. */
        public void bind(android.view.View row) {
            binding = new Binding(row);
        }

        /** The row's watch progress: a bar and the time left. */
        public static final class Binding {

            public final android.widget.ProgressBar progressBar;
            public final android.widget.TextView progressText;

            Binding(android.view.View row) {
                progressBar = row.findViewById(com.pandaflix.R.id.progress_bar);
                progressText = row.findViewById(com.pandaflix.R.id.progress_text);
            }
        }
    }

    /** An episode row whose rewarded ad, once watched, plays the episode. */
    public static class EpisodeViewHolder extends AnimeEpisodeHolder {

        public EpisodeViewHolder(AnimeEpisodesAdapter outer) {
            super(outer);
        }

        /** The ad has ended: a rewarded one plays the episode at its position, else the episode. */
        public void unlock(boolean rewarded, Episode episode, int position) {
            if (rewarded) {
                playEpisodeAt(episode, position);
            } else {
                playEpisode(outer, episode);
            }
        }
    }
}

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
public class AnimeEpisodesAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<AnimeEpisodesAdapter.AnimeEpisodeHolder> {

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

    /** The season whose episodes the list shows, with its name and poster. */
    public String seasonId;
    public String seasonName;
    public String seasonPoster;
    /** The season's episodes, once loaded. */
    private final java.util.List<Episode> episodes = new java.util.ArrayList<>();

    /** The episodes of the season seasonId (named seasonName) of the anime media, on the anime's screen. */
    public AnimeEpisodesAdapter(String animeId, String seasonPoster, String seasonId, String seasonName,
            android.content.SharedPreferences preferences, we.AnimeStatusHelper authManager, AnimeStatusHelper settingsManager,
            AnimeFilterHelper mediaRepository, String description, int release, we.AnimeStatusHelper tokenManager,
            Activity activity, String backdrop, media.MediaItem3 media, String genre, String type) {
        this(activity);
        this.animeId = animeId;
        this.media = media;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.seasonPoster = seasonPoster;
    }

    /** Shows episodes, the season's episodes as loaded. */
    public void setEpisodes(java.util.List<Episode> loaded) {
        episodes.clear();
        episodes.addAll(loaded);
        notifyDataSetChanged();
    }

    public Episode getEpisode(int position) {
        return episodes.get(position);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public AnimeEpisodeHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        AnimeEpisodeHolder holder = new EpisodeViewHolder(this,
                android.view.LayoutInflater.from(parent.getContext()).inflate(com.pandaflix.R.layout.item_anime_episode, parent, false));
        holder.bind(holder.itemView);
        return holder;
    }

    /**
     * A row shows its episode's name and how far it was watched; a tap plays it, its download button
     * downloads it, its "more" opens its menu.
     */
    @Override
    public void onBindViewHolder(AnimeEpisodeHolder holder, int position) {
        Episode episode = episodes.get(position);
        ((android.widget.TextView) holder.itemView.findViewById(com.pandaflix.R.id.episode_name)).setText(episode.getName());
        episodes.Episode watched = new episodes.Episode();
        watched.id = episode.getEpisodeId();
        com.pandaflix.ui.animes.AnimeDetailsActivity screen = (com.pandaflix.ui.animes.AnimeDetailsActivity) context;
        screen.animeViewModel.getResumeById(episode.getEpisodeId()).observe(screen, new ProgressObserver(holder, watched,
                holder.binding.progressBar, holder.binding.progressLayout, holder.binding.progressText, holder.binding.remainingLayout));
        holder.itemView.setOnClickListener(new ViewClickListener(holder, episode, position, 0));
        holder.itemView.findViewById(com.pandaflix.R.id.download).setOnClickListener(new DownloadClickListener(holder, episode, position));
        holder.itemView.findViewById(com.pandaflix.R.id.episode_more).setOnClickListener(new EpisodeClickListener(holder, episode, position, 0));
    }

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

    /** The resolver of the last resolvable download link picked. */
    public cast.CastHelper castHelper;

    /** Saves url, the picked link of episode, in the app's downloads (download mode 1). */
    public void startModeDownload(Episode episode, String url, media.StreamLink link) {
        PlaybackUtils.downloadEpisodeLink(context, url, media, settingsManager, episode, true);
    }

    /** Hands url, the picked link of episode, to the system's download manager, named after the episode and its server. */
    public void startDownload(Episode episode, String url, media.StreamLink link) {
        PlaybackUtils.download(context, url, episode.getName() + " - " + link.getServer(), settingsManager);
    }

    /**
     * The resolved qualities of the download link at index of links: several are listed and the
     * pick is downloaded, a single one is downloaded at once, a failed resolve shows the error.
     */
    public static class DownloadCallback implements cast.CastHelper.CastCallbacks<streams.Episode> {

        public final AnimeEpisodesAdapter adapter;
        public final Episode episode;
        public final java.util.List<media.StreamLink> links;
        public final int index;

        public DownloadCallback(AnimeEpisodesAdapter adapter, Episode episode, java.util.List<media.StreamLink> links, int index) {
            this.adapter = adapter;
            this.episode = episode;
            this.links = links;
            this.index = index;
        }

        /** Downloads url, a quality of the link. */
        protected void download(String url) {
            adapter.startDownload(episode, url, links.get(index));
        }

        @Override
        public void onItemsLoaded(java.util.ArrayList<streams.Episode> qualities, boolean multiple) {
            if (!multiple) {
                download(qualities.get(0).url);
                return;
            }
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i).label;
            }
            new androidx.appcompat.app.AlertDialog.Builder(adapter.context).setTitle(com.pandaflix.R.string.select_qualities)
                    .setItems(labels, (dialog, which) -> download(qualities.get(which).url)).show();
        }

        @Override
        public void onError() {
            util.MessageDialogs.showError(adapter.context);
        }
    }

    /** DownloadCallback for download mode 1: the quality is saved in the app's downloads. */
    public static class DownloadModeCallback extends DownloadCallback {

        public DownloadModeCallback(AnimeEpisodesAdapter adapter, Episode episode, java.util.List<media.StreamLink> links, int index) {
            super(adapter, episode, links, index);
        }

        @Override
        protected void download(String url) {
            adapter.startModeDownload(episode, url, links.get(index));
        }
    }

    public static class AnimeEpisodeHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int clickCount;
        public static int REQUEST_CODE;

        public final AnimeEpisodesAdapter outer;
        public final AnimeEpisodesAdapter adapter;

        public AnimeEpisodeHolder(AnimeEpisodesAdapter outer) {
            this(outer, new android.widget.FrameLayout(outer.context));
        }

        /** A row shown in row. */
        public AnimeEpisodeHolder(AnimeEpisodesAdapter outer, android.view.View row) {
            super(row);
            this.outer = outer;
            this.adapter = outer;
        }

        /** The stream choice of the row's episode. */
        public static class StreamCallback {

            public final AnimeEpisodeHolder holder;

            public StreamCallback(AnimeEpisodeHolder holder) {
                this.holder = holder;
            }
        }

        /** Offers the servers of the episode at its position in the list (once its ad has ended); the pick plays. */
        public void playEpisodeAt(Episode episode, int position) {
            java.util.List<media.StreamLink> videos = episode.getVideos();
            CharSequence[] servers = new CharSequence[videos.size()];
            java.util.ArrayList<models.Episode> links = new java.util.ArrayList<>();
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
                links.add(new app.data.sources.StreamSource(videos.get(i).getServer(), videos.get(i).getLink()));
            }
            new androidx.appcompat.app.AlertDialog.Builder(outer.context).setTitle(com.pandaflix.R.string.servers)
                    .setItems(servers, new ServerChoiceListener(new EpisodeStreamHandler(this), episode, links, position, 0)).show();
        }

        public void startEpisode(Episode episode, int position) {
            playEpisodeAt(episode, position);
        }

        /** Sends link, a stream of episode, to the connected Cast device. */
        public void castEpisode(videos.SeasonEpisode episode, com.google.android.gms.cast.framework.CastSession session, String link) {
            session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }

        /**
         * Plays link, the picked stream of episode (at position in its season), in the app's player,
         * which reads the anime's title and type from the anime, as from the anime's Play.
         */
        public void playEpisode(videos.SeasonEpisode episode, int position, String link, videos.EpisodeVideo video) {
            outer.context.startActivity(PlaybackUtils.playerIntent(outer.context, outer.media, link, position)
                    .putExtra("episode", episode.getName()).putExtra("User-Agent", video.getUserAgent()));
        }

        /**
         * A tap on the row: an episode of a premium anime plays for a subscriber; with ad unlock on, a
         * free user of a free anime unlocks it with a rewarded ad (or goes pro); else it plays if the
         * anime is free.
         */
        public void onEpisodeClicked(Episode episode, int position) {
            int premium = outer.media == null ? 0 : outer.media.getPremium();
            int subscribed = android.support.v4.media.session.d_2.d(outer.statusHelper);
            int adsUnlock = outer.settingsManager.getSettings().getWatchAdsToUnlock();
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                util.MessageDialogs.showNoLinks(outer.context);
            } else if (premium == 1 && subscribed == 1 || premium == 0 && (adsUnlock == 0 || subscribed == 1)) {
                playEpisodeAt(episode, position);
            } else if (adsUnlock == 1 && premium != 1 && subscribed == 0) {
                android.app.Dialog dialog = new android.app.Dialog(outer.context);
                dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.pandaflix.R.layout.watch_to_unlock);
                dialog.findViewById(com.pandaflix.R.id.view_watch_ads_to_play)
                        .setOnClickListener(new EpisodeRewardedAdClickListener((EpisodeViewHolder) this, episode, position, true, dialog));
                dialog.findViewById(com.pandaflix.R.id.text_view_go_pro)
                        .setOnClickListener(new com.google.android.material.snackbar.a_2(outer.context, dialog, 17));
                dialog.findViewById(com.pandaflix.R.id.bt_close).setOnClickListener(new CloseEpisodeListener(dialog, 9));
                dialog.show();
            } else {
                util.MessageDialogs.showPremiumOnly(outer.context);
            }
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
                    .setItems(servers, new StreamOptionClickListener2(outer, videos, episode, 0)).show();
        }

        /** Shows the comments of the episode in the comments dialog, whose send button posts one (EpisodeCommentsObserver). */
        public void showComments(Episode episode) {
            android.app.Dialog dialog = new android.app.Dialog(outer.context);
            dialog.setContentView(com.pandaflix.R.layout.dialog_comments);
            androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(com.pandaflix.R.id.rv_comments);
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(outer.context));
            dialog.findViewById(com.pandaflix.R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
            outer.mediaRepository.apiService.getEpisodeComments(episode.getEpisodeId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EpisodeCommentsObserver(this, list, dialog.findViewById(com.pandaflix.R.id.no_comment_found),
                            dialog.findViewById(com.pandaflix.R.id.comment_total), dialog.findViewById(com.pandaflix.R.id.add_comment_btn),
                            dialog.findViewById(com.pandaflix.R.id.comment_message), episode.getEpisodeId()));
            dialog.show();
        }

        /** The row's views, once it is shown. */
        public Binding binding;

        /** Shows the row in row. */
        public void bind(android.view.View row) {
            binding = new Binding(row);
        }

        /** The row's watch progress: a bar and the time left, each in its layout. */
        public static final class Binding {

            public final android.widget.ProgressBar progressBar;
            public final android.widget.TextView progressText;
            public final android.widget.LinearLayout progressLayout;
            public final android.widget.LinearLayout remainingLayout;

            Binding(android.view.View row) {
                progressBar = row.findViewById(com.pandaflix.R.id.progress_bar);
                progressText = row.findViewById(com.pandaflix.R.id.progress_text);
                progressLayout = row.findViewById(com.pandaflix.R.id.progress_layout);
                remainingLayout = row.findViewById(com.pandaflix.R.id.remaining_layout);
            }
        }
    }

    /** An episode row whose rewarded ad, once watched, plays the episode. */
    public static class EpisodeViewHolder extends AnimeEpisodeHolder {

        public EpisodeViewHolder(AnimeEpisodesAdapter outer) {
            super(outer);
        }

        public EpisodeViewHolder(AnimeEpisodesAdapter outer, android.view.View row) {
            super(outer, row);
        }

        /** The ad has ended: a rewarded one plays the episode at its position, else the episode. */
        public void unlock(boolean rewarded, Episode episode, int position) {
            if (rewarded) {
                playEpisodeAt(episode, position);
            } else {
                AnimeEpisodesAdapter.playEpisode(outer, episode);
            }
        }
    }
}

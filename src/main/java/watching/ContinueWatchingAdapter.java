package watching;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.pandaflix.R;

import history.HistoryEntry;
import models.ContentItem;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/** The continue-watching list: a row's tap opens its stream dialog. */
public class ContinueWatchingAdapter extends related.RelatedAdapter<ContinueWatchingAdapter.ContinueWatchingHolder> {

    /** The settings manager under the name the source dialog hands to playback. */
    public final AnimeStatusHelper playbackOptions;
    /** The settings manager under the name the season's source list reads. */
    public final AnimeStatusHelper settingsProvider;
    /** The resolver of the supported host's link picked last. */
    public cast.CastHelper castHelper;
    public final java.util.List<ContentItem> items = new java.util.ArrayList<>();

    public ContinueWatchingAdapter(Context context) {
        super(context);
        playbackOptions = settingsManager;
        settingsProvider = settingsManager;
    }

    @Override
    public ContinueWatchingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContinueWatchingHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(ContinueWatchingHolder holder, int position) {
        ContentItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> holder.showStreams(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ContinueWatchingHolder extends related.RelatedAdapter.ViewHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int initFlag;
        public static int statusCode;

        public final ContinueWatchingAdapter owner;
        public final ContinueWatchingAdapter outer;

        public ContinueWatchingHolder(ContinueWatchingAdapter owner) {
            this(owner, new View(owner.context));
        }

        public ContinueWatchingHolder(ContinueWatchingAdapter owner, View view) {
            super(owner, view);
            this.owner = owner;
            outer = owner;
        }

        /**
         * The row's stream dialog: play resumes the episode the user is in (after a rewarded ad for a
         * user without a subscription, where ads unlock), else plays the media's first stream, else
         * its first episode; resume plays where the history says the user stopped. A premium item
         * needs a subscription.
         */
        void showStreams(ContentItem item) {
            Dialog dialog = new Dialog(owner.context);
            dialog.setContentView(R.layout.dialog_continue_watching);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(item.getTitle());
            StreamingDialogAction action = new StreamingDialogAction(this);
            View.OnClickListener play;
            int status = android.support.v4.media.session.SessionStatus.getPremiumStatus(owner.context);
            boolean premium = Integer.valueOf(1).equals(item.getPremium());
            if (premium && status != 1) {
                play = view -> util.MessageDialogs.showPremiumOnly(owner.context);
            } else if (item.getSections() != null && !item.getSections().isEmpty()) {
                media.EpisodeSection section = item.getSections().get(0);
                play = !premium && status == 0 && owner.settingsManager.getSettings().getAdsEnabled() == 1 ? view -> {
                    dialog.hide();
                    showRewarded(section);
                } : item.getStreams() != null && !item.getStreams().isEmpty() ? item.getStreams().get(0).getResolverEnabled() == 1 ? view -> {
                    dialog.hide();
                    resolveStream(action, item, section);
                } : new app.ui.click.PlayerOptionClickListener(action, item, 0, section, dialog, 8) : view -> {
                    dialog.hide();
                    pickSource(section);
                };
            } else if (item.getStreams() != null && !item.getStreams().isEmpty()) {
                play = new app.dialog.click.AdPaymentClickListener(action, item, dialog, 7);
            } else {
                play = new app.streaming.DialogClickListener(action, item, dialog, 1);
            }
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(play);
            if (item.history != null && item.sources != null && !item.sources.isEmpty()) {
                View resume = dialog.findViewById(R.id.resume_play);
                resume.setVisibility(View.VISIBLE);
                resume.setOnClickListener(new app.dialog.click.PlayerChooserClickListener(new ResumeOptions(action), item.history, item, item.sources, dialog, 2));
            }
            dialog.show();
        }

        /**
         * Loads the sources of section, the episode in progress, and lists their servers; the picked
         * one is embedded, resolved, offered to the player sheet or played (OptionClickHandler).
         */
        void pickSource(media.EpisodeSection section) {
            kd.ApiClient.getInstance().getSerieEpisodeStreams(section.episodeId, owner.settingsManager.getSettings().apiToken)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        java.util.List<media.StreamLink> sources = response.getEpisodes().get(0).getStreams();
                        CharSequence[] servers = new CharSequence[sources.size()];
                        for (int i = 0; i < servers.length; i++) servers[i] = sources.get(i).getServer();
                        new androidx.appcompat.app.AlertDialog.Builder(owner.context).setTitle(R.string.select_qualities)
                                .setItems(servers, new app.ui.handlers.OptionClickHandler(new watching.SeasonClickTarget(this), response, section, 4)).show();
                    }, error -> util.MessageDialogs.showError(owner.context));
        }

        /** Resolves media's first stream, a supported host's link, for section, the episode in progress. */
        void resolveStream(StreamingDialogAction action, media.MediaItem3 media, media.EpisodeSection section) {
            owner.castHelper = new cast.CastHelper(owner.context);
            owner.castHelper.castListener = new app.episodes.EpisodeSourcesAdapter(action, media, section);
            owner.castHelper.resolve(media.getStreams().get(0).getLink());
        }

        /** A rewarded ad on the settings' network (Appnext, else AdMob); once watched, section plays. */
        void showRewarded(media.EpisodeSection section) {
            settings.Settings settings = owner.settingsManager.getSettings();
            if (owner.context.getString(R.string.appnext).equals(settings.getDefaultRewardedNetworkAds())) {
                com.appnext.ads.fullscreen.RewardedVideo video = new com.appnext.ads.fullscreen.RewardedVideo(owner.context, settings.getAppNextPlacementId());
                video.setOnAdLoadedCallback(app.ui.handlers.AdLoadedHandler.SERIES);
                video.setOnAdOpenedCallback(app.ui.handlers.AdOpenedHandler.OTHER);
                video.setOnAdClosedCallback(() -> onRewardEarned(section));
                video.loadAd();
                video.showAd();
                return;
            }
            com.google.android.gms.ads.rewarded.RewardedAd.load(owner.context, settings.getAdmobRewardUnitId(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            ad.show((android.app.Activity) owner.context, new com.applovin.exoplayer2.a.r_2(ContinueWatchingHolder.this, section, 0));
                        }
                    });
        }

        /** Resumes section of media on the stream at index, named by its server. */
        public static void resumeMedia(ContinueWatchingHolder holder, media.MediaItem3 media, int index, media.EpisodeSection section, String server) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, media, media.getStreams().get(index).getLink(), index)
                    .putExtra("server", server).putExtra("episode_id", section.episodeId));
        }

        /**
         * Resumes item: plays the stream the history entry kept, at episode, naming server as the
         * source it plays from.
         */
        public static void startPlayback(ContinueWatchingHolder holder, HistoryEntry entry, ContentItem item, int episode, String server) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, item, entry.link, episode).putExtra("server", server));
        }

        /** The rewarded ad was watched: plays the episode it unlocked, from its link. */
        public void onRewardEarned(media.EpisodeSection episode) {
            Context context = owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, null, episode.getLink(), -1).putExtra("episode_id", episode.episodeId));
        }

        /** Opens link, an embedded source of the row's episode, in the embed screen. */
        public static void openDirect(ContinueWatchingHolder holder, String link) {
            holder.owner.context.startActivity(new android.content.Intent(holder.owner.context,
                    com.pandaflix.ui.player.activities.EmbedActivity.class).putExtra("link", link));
        }

        /** Plays link, a source of media's stream at index, for section, the episode the user is in the middle of. */
        public static void playEpisode(ContinueWatchingHolder holder, media.MediaItem3 media, int index, media.EpisodeSection section, String link) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, media, link, index).putExtra("episode_id", section.episodeId));
        }

        /** Plays link, the source picked at index for section, the episode the user is in the middle of. */
        public static void playStream(ContinueWatchingHolder holder, responses.EpisodeStreamsResponse response, media.EpisodeSection section, int index, String link) {
            openEpisode(holder, response, section, index, link);
        }

        /** Plays link, a stream of section, the episode the user is in the middle of. */
        public static void openEpisode(ContinueWatchingHolder holder, responses.EpisodeStreamsResponse episode, media.EpisodeSection section, int season, String link) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, null, link, season).putExtra("episode_id", section.episodeId));
        }

        /** Plays the episode with id episodeId of a streaming item, from section's watch progress. */
        public static void showEpisodes(ContinueWatchingHolder holder, details.ShowDetail item, int season, media.EpisodeSection section, Integer episodeId) {
            Context context = holder.owner.context;
            context.startActivity(PlaybackUtils.playerIntent(context, item, section.getLink(), season).putExtra("episode_id", String.valueOf(episodeId)));
        }

        /** A season's episode row of the entry. */
        public static class SeasonClickTarget {

            public final ContinueWatchingHolder outer;

            public SeasonClickTarget(ContinueWatchingHolder outer) {
                this.outer = outer;
            }
        }

        public static class StreamingDialogAction extends details.StreamingDialogAction {

            public final ContinueWatchingHolder holder;
            public final ContinueWatchingHolder outer;

            public StreamingDialogAction(ContinueWatchingHolder holder) {
                super(holder);
                this.holder = holder;
                this.outer = holder;
            }
        }
    }

    /** An entry of the list, under the name its stream choice reads. */
    public static class ViewHolder {

        /** Plays link, the picked stream of the entry's episode section. */
        public static void handleOption(ContinueWatchingHolder holder, responses.EpisodeStreamsResponse episode, media.EpisodeSection section, int index, String link) {
            ContinueWatchingHolder.openEpisode(holder, episode, section, index, link);
        }
    }
}

package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pandaflix.R;

import java.util.List;

import animefilter.AnimeFilterHelper;
import app.filters.ExtraHelper;
import app.helpers.AnimeDownloadsHelper;
import app.helpers.AnimeTrailerHelper;
import app.plans2.MediaPagedAdapter;
import di.Injector;
import media.MediaItem2;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * The home screen's latest section: one poster and title per media item. The home screen hands
 * it the managers its rows work with.
 */
public final class MovieReviewsAdapter extends RecyclerView.Adapter<MediaPagedAdapter.MediaHolder> {

    public List<MediaItem2> items;
    /** Where a row's anime is looked up before its screen opens. */
    public repository.AnimeLookup repository;
    public Activity activity;
    public AnimeStatusHelper statusHelper;
    public AnimeFilterHelper filterHelper;
    public AnimeDownloadsHelper downloadsHelper;
    public AnimeTrailerHelper trailerHelper;
    public ExtraHelper extraHelper;
    /** The list's context and the settings manager, taken when the list shows this adapter. */
    public Context context;
    public AnimeStatusHelper appConfig;
    /** The settings manager under the name the source picker reads. */
    public AnimeStatusHelper settingsManager;
    /** The id of the movie whose source was picked last. */
    public String selectedMediaId;
    /** Where the list's delayed task runs, and the task pending. */
    public final tasks.TaskRunner taskRunner = new tasks.TaskRunner();
    public tasks.PendingTask pendingTask;
    /** The rewarded ads a row's unlock shows, per network. */
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo rewardedVideo;
    public RewardedAd admobRewardedAd;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
        appConfig = Injector.getSettingsManager(context);
        settingsManager = appConfig;

        repository = new repository.AnimeLookup(appConfig);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public MediaPagedAdapter.MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaPagedAdapter.MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaPagedAdapter.MediaHolder holder, int position) {
        MediaItem2 item = items.get(position);
        holder.bind(item.getTitle(), item.getPosterPath());
        holder.itemView.setOnClickListener(new app.ui.click.ActionClickListener3(new MovieReviewsHolder(this), item, 3));
    }

    /** A row's actions; its rewarded unlocks play through the trailer screen's owner too. */
    public static class MovieReviewsHolder extends TrailerFragment.QualityOwner {

        /** Class-init marker that the ad callbacks read. */
        public static int initFlag;

        /** The adapter under the name the ad unlock reads. */
        public final MovieReviewsAdapter owner;
        public final MovieReviewsAdapter outer;

        public MovieReviewsHolder(MovieReviewsAdapter outer) {
            super(new TrailerFragment(outer.activity));
            this.owner = outer;
            this.outer = outer;
        }

        /** Plays a stream of the movie in the app's player. */
        public static void playLink(TrailerFragment.QualityOwner owner, MediaItem2 movie, String link) {
            TrailerFragment.QualityOwner.launchInPlayer(owner, movie, link);
        }

        /**
         * Resolves link, a supported host's source of the movie: the movie's quality sheet
         * (QualitySelectionCallback) lists the qualities, plays the one found or says it failed.
         */
        public static void playResolved(TrailerFragment.QualityOwner owner, MediaItem2 movie, String link) {
            app.hosts.CastHelper resolver = new app.hosts.CastHelper(owner.fragment.context);
            resolver.castListener = new QualitySelectionCallback(owner, movie);
            resolver.resolve(link);
        }

        /** Plays a source of the movie on the connected Cast device. */
        public static void castLink(TrailerFragment.QualityOwner owner, MediaItem2 movie, String link) {
            TrailerFragment.QualityOwner.sendToTV(owner, movie, link);
        }

        /** The rewarded ad was watched: plays the item it unlocked. */
        public void onRewardEarned(MediaItem2 item) {
            PlaybackUtils.startPlayer(outer.activity, item, null, -1);
        }
    }
}

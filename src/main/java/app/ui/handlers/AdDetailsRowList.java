package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import di.Injector;
import media.MediaItem3;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A details screen's list of media rows, some of which an ad unlocks. It keeps the rewarded ads
 * the rows show.
 */
public class AdDetailsRowList extends DetailsRowList {

    /** Class-init marker that the dialogs' dismiss listener reads. */
    public static int REQUEST_CODE;

    public final AnimeStatusHelper settingsManager;
    /** The settings manager under the name the web ad reads. */
    public final AnimeStatusHelper config;
    public final Activity activity;
    /** The ads a row shows before playing its media. */
    public final AdManager adManager;
    /** The auth manager under the name the movie play gate reads. */
    public final we.AnimeStatusHelper userState;
    /** The settings manager under the name the movie play gate reads (get() = getSettings()). */
    public final AnimeStatusHelper settingsProvider;
    /** The loading indicator of a fetched item. */
    public final androidx.core.widget.ContentLoadingProgressBar progress;
    /** The web ad's countdown before a movie plays. */
    public CountDownTimer countdown;
    public final MaxRewardedAd maxRewardedAd;
    /** The loaded AdMob rewarded ad, null until one has loaded. */
    public RewardedAd rewardedAd;
    /** Whether the web ad's page has been loaded, and the countdown that shows it. */
    public boolean adShown;
    public CountDownTimer adTimer;
    /** mediaRepository under the name a row reloads its details through. */
    public final animefilter.AnimeFilterHelper detailsRepository = mediaRepository;
    /** The auth manager under the name the watchlist button reads. */
    public final we.AnimeStatusHelper authManager;

    /** The settings and the signed-in user under the names the watchlist button reads. */
    public settings.AnimeStatusHelper settings;
    public we.AnimeStatusHelper session;
    /** The watchlist: the online favourites, this device's rows, and the row to add or remove. */
    public final app.data.repository.FavoriteRepository favorites = new app.data.repository.FavoriteRepository();
    public DetailsWatchlist watchlist;
    /** watchlist under the name the watchlist button reads. */
    public DetailsWatchlist watchlistStore;
    public app.data.media.ListItem pendingItem;
    public final app.rx.disposables.DisposableGroup disposables = new app.rx.disposables.DisposableGroup();

    /** mediaRepository under the name the serie rows load through. */
    public final animefilter.AnimeFilterHelper seriesRepository = mediaRepository;

    public AdDetailsRowList(Activity activity) {
        super(activity);
        settingsManager = Injector.getSettingsManager(activity);
        config = settingsManager;
        this.activity = activity;
        adManager = new AdManager(activity);
        userState = di.Injector.getAuthManager(activity);
        settingsProvider = settingsManager;
        settings = settingsManager;
        session = userState;
        watchlist = new DetailsWatchlist(activity);
        watchlistStore = watchlist;
        authManager = userState;
        filterHelper = new app.helpers.AnimeFilterHelper(watchlist.local);
        entryStore = entry -> filterHelper.apply((app.model.MediaQueue) entry);
        progress = new androidx.core.widget.ContentLoadingProgressBar(activity);
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), activity);
        loadRewardedAd();
    }

    public void loadRewardedAd() {
        RewardedAd.load(context, settingsManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    /** A media row of the list; its ad callbacks reach it under its other names too. */
    public static class DetailsCallbacks extends DetailsRowList.MediaRow {

        /** Class-init marker that the ad callbacks read. */
        public static int initFlag;

        public final AdDetailsRowList fragment;

        public DetailsCallbacks(AdDetailsRowList fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        /** Plays media, once its web ad has run. */
        public void startPlayback(MediaItem3 media) {
            PlaybackUtils.startPlayer(outer.context, media, null, -1);
        }

        /** Plays source, the stream of the media's video at index, in the app's player. */
        public void playEpisode(MediaItem3 media, int index, String source) {
            PlaybackUtils.startPlayer(outer.context, media, source, index);
        }

        /** Plays media: the play gates end here. */
        public void playMedia(MediaItem3 media) {
            startPlayback(media);
        }

        /** Plays a movie the play gate let through. */
        public void playEpisode(MediaItem3 media) {
            startPlayback(media);
        }

        /** The movie play gate's stream list: the media's servers, the picked one plays (StreamClickListener). */
        public static void openStreams(DetailsCallbacks row, MediaItem3 media, String type) {
            CharSequence[] servers = new CharSequence[media.getVideos().size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = media.getVideos().get(i).getServer();
            }
            new androidx.appcompat.app.AlertDialog.Builder(row.outer.context).setTitle(com.pandaflix.R.string.servers).setItems(servers,
                    new StreamClickListener(row, media, androidx.appcompat.widget.CastHelpers.currentSession(row.outer.context), 2)).show();
        }

        /** Shows a rewarded ad; once it has ended, the media opens on the screen of its type. */
        public static void showAdBeforePlay(DetailsCallbacks row, MediaItem3 media, String type) {
            new RewardedAdClickListener(row, media, type, new android.app.Dialog(row.outer.context), 1).onClick(null);
        }

        /** The row's views, once it is shown. */
        public RowViews viewHolder;

        @Override
        public void bind(android.view.View row) {
            super.bind(row);
            viewHolder = new RowViews(row);
        }

        public static final class RowViews {

            public final android.widget.ImageView icon;

            RowViews(android.view.View row) {
                icon = row.findViewById(com.pandaflix.R.id.watchlist_icon);
            }
        }

        /** The server added the row to the watchlist. */
        public static final class ItemObserver implements io.reactivex.Observer<Object> {

            public final DetailsCallbacks holder;
            public final app.data.entries.ListItemEntry entry;

            public ItemObserver(DetailsCallbacks holder, app.data.entries.ListItemEntry entry) {
                this.holder = holder;
                this.entry = entry;
            }

            @Override
            public void onNext(Object result) {
                holder.viewHolder.icon.setImageResource(com.pandaflix.R.drawable.ic_in_favorite);
                android.widget.Toast.makeText(holder.fragment.context, entry.getTitle() + " added to the watchlist", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }

        /** Plays url, the picked quality (label) of the media's stream at index, in the app's player. */
        public static void selectStream(DetailsCallbacks row, MediaItem3 media, String url, String label, int index) {
            PlaybackUtils.startPlayer(row.outer.context, media, url, index);
        }

        /** selectStream under the name the stream list plays through. */
        public static void startStreamPlayback(DetailsCallbacks row, MediaItem3 media, String url, String label, int index) {
            selectStream(row, media, url, label, index);
        }

        /** Plays url, a stream of media, on the connected Cast device. */
        public void castStream(MediaItem3 media, com.google.android.gms.cast.framework.CastSession session, String url) {
            session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(url).build());
        }

        /**
         * Resolves link, the stream of media's section at index: several qualities are listed to pick
         * one (StreamChoiceDialogListener), a single one plays, a failed resolve shows the error.
         */
        public void resolveStream(MediaItem3 media, media.EpisodeSection section, int index, String link) {
            resolver.LinkResolver resolver = new resolver.LinkResolver(outer.context);
            resolver.listener = new StreamOptionsCallback(this) {
                @Override
                public void onItemsLoaded(java.util.ArrayList<streams.Episode> qualities, boolean multiple) {
                    if (!multiple) {
                        selectStream(detailsCallbacks, media, qualities.get(0).url, qualities.get(0).label, index);
                        return;
                    }
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(outer.context).setTitle(com.pandaflix.R.string.select_qualities)
                            .setItems(labels, new StreamChoiceDialogListener(this, media, qualities, section, index)).show();
                }

                @Override
                public void onError() {
                    util.MessageDialogs.showError(outer.context);
                }
            };
            resolver.resolve(link);
        }

        /** A season of the row's media. */
        public static class SeasonCallbacks {

            /** The row under the name the season's source list reads. */
            public final DetailsCallbacks group;

            public SeasonCallbacks(DetailsCallbacks row) {
                this.group = row;
            }
        }
    }
}

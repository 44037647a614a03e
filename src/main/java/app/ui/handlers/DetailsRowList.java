package app.ui.handlers;

import android.content.Context;
import android.view.View;

import com.pandaflix.R;

import app.clicks.FormClickListener;
import di.Injector;
import media.MediaItem3;
import settings.AnimeStatusHelper;

/**
 * A details screen's list of stream rows. It also holds the media row under the name the
 * rewarded-ad callbacks use; AdDetailsRowList.DetailsCallbacks is the one created.
 */
public class DetailsRowList extends WatchlistEntryHolder {

    public final Context context;
    /** The settings manager under the name the stream rows hand to playback. */
    public final AnimeStatusHelper options;
    /** The settings manager under the name the stream dialogs hand to playback. */
    public final AnimeStatusHelper statusHelper;
    /** The app's User-Agent, which the external players get. */
    public final String userAgent;
    /** The settings manager under the name the source dialog hands to playback. */
    public final AnimeStatusHelper playbackOptions;
    /** The requests of the rows' media (an episode's stream...), and the online favourites. */
    public final animefilter.AnimeFilterHelper mediaRepository =
            new animefilter.AnimeFilterHelper(Injector.getAuthManager(com.pandaflix.EasyPlexApp.context));
    /** Whether the shown row is in the online favourites. */
    public boolean inWatchlist;
    /** This device's watchlist as the rows' background actions write it (u is the row to add or remove). */
    public app.helpers.AnimeFilterHelper filterHelper;

    public DetailsRowList(Context context) {
        this.context = context;
        options = Injector.getSettingsManager(context);
        statusHelper = options;
        playbackOptions = options;
        userAgent = options.getSettings().getUserAgent();
    }

    /** A stream row of the list: it plays its link in the app. */
    public static class DownloadHost {

        public final DetailsRowList owner;

        public DownloadHost(DetailsRowList owner) {
            this.owner = owner;
        }
    }

    /** A media row that a rewarded ad unlocks: once rewarded, it opens the media's screen. */
    public abstract static class MediaRow extends MixedMediaAdapter.ViewHolder {

        /** Class-init marker that the ad callbacks read. */
        public static int statusCode;
        /** Class-init marker that the click dispatchers read. */
        public static int FLAG;
        /** Class-init marker that the video picker reads. */
        public static int viewType;
        /** The row's views, once it is shown. */
        public Binding binding;

        protected MediaRow(AdDetailsRowList outer) {
            super(outer);
        }

        /** Shows the row in row: a tap anywhere on it is a tap on its action view. */
        public void bind(View row) {
            binding = new Binding(row);
            row.setOnClickListener(new FormClickListener(this, 1));
        }

        public void playStreaming(MediaItem3 media) {
            openStreaming(media);
        }

        public void playAnime(MediaItem3 media) {
            openAnime(media);
        }

        public void playMovie(MediaItem3 media) {
            openMovie(media);
        }

        public void playSerie(MediaItem3 media) {
            openSerie(media);
        }

        /** Opens link, an embedded video, in the embed screen. */
        public void openEmbed(String link) {
            outer.context.startActivity(new android.content.Intent(outer.context,
                    com.pandaflix.ui.player.activities.EmbedActivity.class).putExtra("link", link));
        }

        /** Plays link, the video of media at index, in the app's player. */
        public void playVideo(MediaItem3 media, int index, String link) {
            util.PlaybackUtils.startPlayer(outer.context, media, link, index);
        }

        /** Plays link, a video of media, on session's Cast device. */
        public void startCast(MediaItem3 media, com.google.android.gms.cast.framework.CastSession session, String link) {
            session.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }

        /**
         * Resolves video, media's video at index: several qualities are listed and the pick plays,
         * a single one plays at once, a failed resolve shows the error.
         */
        public void resolveVideo(MediaItem3 media, int index, streams.StreamLink video) {
            cast.CastHelper resolver = new cast.CastHelper(outer.context);
            resolver.listener = new cast.CastHelper.CastCallbacks<streams.Episode>() {
                @Override
                public void onItemsLoaded(java.util.ArrayList<streams.Episode> qualities, boolean multiple) {
                    if (!multiple) {
                        playVideo(media, index, qualities.get(0).url);
                        return;
                    }
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(outer.context).setTitle(com.pandaflix.R.string.select_qualities)
                            .setItems(labels, (dialog, which) -> playVideo(media, index, qualities.get(which).url)).show();
                }

                @Override
                public void onError() {
                    util.MessageDialogs.showError(outer.context);
                }
            };
            resolver.resolve(video.getLink());
        }

        /** Plays link, a video of media, on the connected Cast device. */
        public void castStream(MediaItem3 media, String link) {
            androidx.appcompat.widget.CastHelpers.currentSession(outer.context).getRemoteMediaClient()
                    .load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }

        /**
         * The player sheet for link, the picked video of media (from server): VLC, MX Player and Web
         * Video Cast get it with the title and poster, the app's own row (a DownloadHost's) plays it.
         */
        public void showPlayerDialog(MediaItem3 media, String link, String server, streams.VideoSource video) {
            android.app.Dialog dialog = new android.app.Dialog(outer.context);
            android.view.WindowManager.LayoutParams params = window.WindowUtils.createLayoutParams(0,
                    android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
            dialogs.DialogLayoutHelper.copyAttributes(dialog, params);
            params.gravity = android.view.Gravity.BOTTOM;
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            com.google.gson.Gson gson = new com.google.gson.Gson();
            mediadetail.MediaDetail detail = gson.fromJson(gson.toJson(media), mediadetail.MediaDetail.class);
            app.dialog.click.ExternalPlayerHelper helper = new app.dialog.click.ExternalPlayerHelper(this);
            dialog.findViewById(R.id.vlc).setOnClickListener(new app.ui.click.PlayerClickListener(helper, link, detail, outer.context, dialog, 1));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new app.ui.click.ActionClickListener2(helper, link, detail, outer.context, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new app.dialog.click.CastAppClickListener(helper, link, detail, outer.context, dialog));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new app.dialog.click.VlcPlayerClickListener(
                    new DownloadHost(outer), link, gson.fromJson(gson.toJson(media), models.Media.class), video, dialog, 1));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /** An episode of the row's media, whose links play in the app. */
        public static class Item {

            public final MediaRow parent;

            public Item(MediaRow parent) {
                this.parent = parent;
            }
        }

        public static final class Binding {

            public final View actionView;
            public final android.widget.ImageView watchlistIcon;

            Binding(View root) {
                actionView = root.findViewById(R.id.action_view);
                watchlistIcon = root.findViewById(R.id.watchlist_icon);
            }
        }

        /** The row left the online favourites: it says so. */
        public static class RemoveFavoriteObserver implements io.reactivex.Observer<Object> {

            public final MediaRow adapter;

            public RemoveFavoriteObserver(MediaRow adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onNext(Object result) {
                adapter.outer.inWatchlist = false;
                android.widget.Toast.makeText(adapter.outer.context, "Removed From Watchlist", android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                logging.Logger.tag("Watchlist").warn(e);
            }

            @Override
            public void onComplete() {
            }
        }

        /** The row joined the online favourites: it says so. */
        public static class AddFavoriteObserver implements io.reactivex.Observer<Object> {

            public final MediaRow adapter;

            public AddFavoriteObserver(MediaRow adapter) {
                this.adapter = adapter;
            }

            @Override
            public void onNext(Object result) {
                adapter.outer.inWatchlist = true;
                android.widget.Toast.makeText(adapter.outer.context, R.string.added_to_watchlist, android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                logging.Logger.tag("Watchlist").warn(e);
            }

            @Override
            public void onComplete() {
            }
        }

        /** The stream choice for an episode of the row's media. */
        public static class EpisodeLinkCallback {

            public final MediaRow adapter;

            public EpisodeLinkCallback(MediaRow adapter) {
                this.adapter = adapter;
            }
        }

        /** Plays url, the stream named name of media, at its episode index. */
        public static void startStream(MediaRow row, MediaItem3 media, String url, String name, int index) {
            row.outer.context.startActivity(util.PlaybackUtils.playerIntent(row.outer.context, media, url, index).putExtra("server", name));
        }

        /** An episode list of the row's media. */
        public static class EpisodeListHolder {

            public final MediaRow view;

            public EpisodeListHolder(MediaRow view) {
                this.view = view;
            }
        }

        /** An episode of the row's media. */
        public static class EpisodeItemHolder {

            public final MediaRow holder;

            public EpisodeItemHolder(MediaRow holder) {
                this.holder = holder;
            }
        }

        /** The server choice for an episode of the row's media. */
        public static class ServerOptionsCallback {

            public final MediaRow row;

            public ServerOptionsCallback(MediaRow row) {
                this.row = row;
            }
        }

        /** The source choice for an episode of the row's media. */
        public static class EpisodeSourceCallback {

            public final MediaRow adapter;

            public EpisodeSourceCallback(MediaRow adapter) {
                this.adapter = adapter;
            }
        }

        /** The source list for an episode of the row's media. */
        public static class EpisodeSourceListener {

            public final MediaRow adapter;

            public EpisodeSourceListener(MediaRow adapter) {
                this.adapter = adapter;
            }
        }

        /** The stream sheet of an anime row. */
        public static class StreamCallback {

            public final MediaRow row;

            public StreamCallback(MediaRow row) {
                this.row = row;
            }
        }

        /** The sources a details row's serie resolved to. */
        public static class CastCallbacks {

            public final MediaRow enclosing;

            public CastCallbacks(MediaRow enclosing) {
                this.enclosing = enclosing;
            }
        }

        /** The qualities an anime row's stream resolved to. */
        public static class ResolveCallback {

            public final MediaRow parent;

            public ResolveCallback(MediaRow parent) {
                this.parent = parent;
            }
        }

        /**
         * The stream choice for the row's media: what the resolver reports for it (the details
         * screen's DetailsCallbacks row answers it).
         */
        public abstract static class StreamOptionsCallback implements resolver.LinkResolver.Callback<streams.Episode> {

            public final MediaRow holder;
            /** The row under the names the player sheet and stream sheet rows read; DetailsCallbacks is the one created. */
            public final AdDetailsRowList.DetailsCallbacks detailsCallbacks;
            public final AdDetailsRowList.DetailsCallbacks callbacks;

            public StreamOptionsCallback(MediaRow holder) {
                this.holder = holder;
                detailsCallbacks = (AdDetailsRowList.DetailsCallbacks) holder;
                callbacks = detailsCallbacks;
            }
        }
    }
}

package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EmbedActivity;

import di.Injector;
import media.MediaItem2;
import media.StreamLink;
import responses.EpisodeStreamsResponse;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A serie's episode list, whose episodes an ad unlocks.
 */
public class PromptRowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<PromptRowAdapter.PromptRowHolder> {

    /** As the home's picks row (PlansLiveDataObserver 3): its series, with the home's helpers. */
    public java.util.List<MediaItem2> items;
    public android.app.Activity activity;
    public animefilter.AnimeFilterHelper filterHelper;
    public app.helpers.AnimeDownloadsHelper downloadsHelper;
    public app.helpers.AnimeTrailerHelper trailerHelper;

    /** The auth manager: the signed-in user, whose subscription plays premium episodes. */
    public final we.AnimeStatusHelper authManager;
    /** The rewarded ad the episodes' unlock shows, loaded again before a premium episode plays. */
    public final AdManager loader;
    /** The web ad's countdown before an episode plays. */
    public android.os.CountDownTimer timer;
    public final Context context;
    public final AnimeStatusHelper settingsManager;
    /** The settings manager under the names the quality pickers read. */
    public final AnimeStatusHelper settings;
    public AnimeStatusHelper statusHelper;
    /** The settings manager under the name the source dialog hands to playback. */
    public final AnimeStatusHelper playbackOptions;
    /** The name of the serie whose source was picked last. */
    public String mediaName;

    public PromptRowAdapter(Context context) {
        this.context = context;
        authManager = Injector.getAuthManager(context);
        loader = new AdManager(context);
        settingsManager = Injector.getSettingsManager(context);
        settings = settingsManager;
        statusHelper = settingsManager;
        playbackOptions = settingsManager;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public PromptRowHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new PromptRowHolder(this, android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    /** A row shows the serie's poster and title; a tap plays it at the row's episode as its plan allows (EpisodeClickListener 1). */
    @Override
    public void onBindViewHolder(PromptRowHolder holder, int position) {
        MediaItem2 item = items.get(position);
        new app.plans2.MediaPagedAdapter.MediaHolder(holder.itemView).bind(item.getTitle(), item.getPosterPath());
        holder.itemView.setOnClickListener(new app.ui.click.EpisodeClickListener(holder, item, position, 1));
    }

    /** A row of the list: it plays a movie's stream. */
    public static class ItemViewHolder {

        public final PromptRowAdapter outer;

        public ItemViewHolder(PromptRowAdapter outer) {
            this.outer = outer;
        }
    }

    public static class PromptRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        /** Class-init marker that the episode click reads. */
        public static int VIEW_TYPE;

        public final PromptRowAdapter outer;

        public PromptRowHolder(PromptRowAdapter outer) {
            this(outer, new android.widget.FrameLayout(outer.context));
        }

        public PromptRowHolder(PromptRowAdapter outer, android.view.View row) {
            super(row);
            this.outer = outer;
        }

        /** Plays a stream of the serie at its episode in the app's player. */
        public void playStream(app.data.model.MediaModel serie, String link, int episode) {
            PlaybackUtils.startPlayer(outer.context, serie, link, episode);
        }

        public void play(MediaItem2 serie, String link, int episode) {
            playStream(serie, link, episode);
        }

        public static void castStream(PromptRowHolder holder, MediaItem2 serie, CastSession session, String link) {
            castLink(holder, serie, session, link);
        }

        /** Plays the serie at its episode, once the ad has ended. */
        public void startPlayback(MediaItem2 serie, int episode) {
            PlaybackUtils.startPlayer(outer.context, serie, null, episode);
        }

        /** Plays the serie at its episode: the play checks let it through. */
        public void playEpisode(MediaItem2 serie, int episode) {
            startPlayback(serie, episode);
        }

        /** Opens an embedded source's page. */
        public static void openEmbedLink(PromptRowHolder holder, String link) {
            holder.outer.context.startActivity(new Intent(holder.outer.context, EmbedActivity.class).putExtra("link", link));
        }

        /** Hands a source to the app that opens its link. */
        public static void openExternalLink(PromptRowHolder holder, MediaItem2 serie, String link) {
            holder.outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }

        /** Plays a source on the connected Cast device. */
        public static void castLink(PromptRowHolder holder, MediaItem2 serie, CastSession session, String link) {
            session.getRemoteMediaClient().load(new MediaInfo.Builder(link).build());
        }

        /** Plays a source of the serie's episode in the app's player. */
        public static void playLink(PromptRowHolder holder, MediaItem2 serie, int episode, String link) {
            PlaybackUtils.startPlayer(holder.outer.context, serie, link, episode);
        }

        /** The sources of one episode, offered to pick from. */
        public static class SourceOption {

            public final PromptRowHolder enclosing;

            public SourceOption(PromptRowHolder enclosing) {
                this.enclosing = enclosing;
            }

            /** Lists the servers of result's first episode; the picked one plays the serie at episode. */
            public void show(EpisodeStreamsResponse result, MediaItem2 serie, int episode) {
                CharSequence[] servers = new CharSequence[result.getEpisodes().get(0).getVideos().size()];
                for (int i = 0; i < servers.length; i++) {
                    StreamLink video = result.getEpisodes().get(0).getVideos().get(i);
                    servers[i] = video.getServer();
                }
                new AlertDialog.Builder(enclosing.outer.context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(servers, new SourceDialogClickListener(this, result, serie, episode))
                        .show();
            }
        }
    }
}

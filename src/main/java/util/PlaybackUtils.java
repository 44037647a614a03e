package util;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.streaming.UnityShowListener;
import di.Injector;
import downloads.DownloadEngine;
import media.MediaItem2;
import media.MediaItem3;
import models.Media;
import settings.AnimeStatusHelper;
import streams.MediaStream;
import streams.StreamLink;

/**
 * Starts playback and shows what the ads report; sizes, toasts, images, times and the signed-in
 * user for the screens.
 */
public final class PlaybackUtils {

    private PlaybackUtils() {
    }

    /**
     * The player on media (the Intent extra "movie"); link, when known, is the stream to play
     * ("link"), and position the episode's index in the media ("position", -1 for none).
     */
    public static Intent playerIntent(Context context, Serializable media, String link, int position) {
        return new Intent(context, EasyPlexMainPlayer.class)
                .putExtra("movie", media)
                .putExtra("link", link)
                .putExtra("position", position);
    }

    /** Opens media (of the given type, as the player reads it) in the app's player. */
    public static void openMedia(android.app.Activity activity, Serializable media, AnimeStatusHelper settingsManager, String type) {
        activity.startActivity(playerIntent(activity, media, null, -1).putExtra("type", type));
    }

    public static void startPlayer(Context context, Serializable media, String link, int position) {
        context.startActivity(playerIntent(context, media, link, position));
    }

    /** Plays url, the first stream resolved for the media's episode, in the app's player. */
    public static void playFromSource(Context context, String url, MediaItem3 media, app.data.episodes.MediaEpisode episode) {
        startPlayer(context, media, url, -1);
    }

    /** Plays url, a picked stream of the media, in the app's player. */
    public static void playFromSourceWithOptions(Context context, String url, MediaItem3 media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    /** The length of the media at uri in milliseconds, or 0 when it cannot be read. */
    public static long getDuration(Context context, android.net.Uri uri) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException unreadable) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
                // released or never opened
            }
        }
    }

    /** Plays url, a picked source of the media, in the app's player. */
    public static void playFromSourceAlt(Context context, String url, MediaItem3 media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    /** Hands a stream to the system's download manager, with the app's User-Agent. */
    public static void download(Context context, String url, String title, AnimeStatusHelper settingsManager) {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(url))
                .setTitle(title)
                .addRequestHeader("User-Agent", settingsManager.getSettings().getUserAgent())
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** Plays the stream url of an anime's episode. */
    public static void startEpisodeLink(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    /** Plays the stream url of an anime. */
    public static void openAnimeLink(Context context, String url, MediaItem3 anime, AnimeStatusHelper settingsManager) {
        startPlayer(context, anime, url, -1);
    }

    /** Plays the stream url of an anime, with the link it came from under the extra "source". */
    public static void openAnimeSource(Context context, String url, MediaItem3 anime, links.LinkItem source) {
        context.startActivity(playerIntent(context, anime, url, -1).putExtra("source", source));
    }

    /** Plays the stream url of a movie. */
    public static void openMediaLink(Context context, String url, MediaItem2 media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    /** Plays the stream url of an anime episode. */
    public static void playEpisodeLink(Context context, String url, StreamLink episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    /** Plays the stream url of a serie. */
    public static void playSerieLink(Context context, String url, MediaItem3 serie, AnimeStatusHelper settingsManager) {
        startPlayer(context, serie, url, -1);
    }

    /** Plays a live stream's url. */
    public static void startStream(StreamingetailsActivity activity, String url, MediaItem3 stream, AnimeStatusHelper settingsManager) {
        startPlayer(activity, stream, url, -1);
    }

    /** Plays the link of a streaming item's episode. */
    public static void startEpisode(Context context, String link, MediaItem3 item, AnimeStatusHelper settingsManager) {
        startPlayer(context, item, link, -1);
    }

    /** Plays a media's stream url. */
    public static void playMediaLink(Context context, String url, Media media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    /** Plays a media's stream url, naming the stream's server under the extra "server". */
    public static void playMedia(Context context, String url, Media media, MediaStream stream) {
        context.startActivity(playerIntent(context, media, url, -1).putExtra("server", stream.getServer()));
    }

    /** A view count as shown: 1500 as "1.5K", 2000000 as "2.0M". */
    public static String formatViews(Integer views) {
        if (views >= 1_000_000) {
            return String.format(java.util.Locale.US, "%.1fM", views / 1_000_000.0);
        }
        return views >= 1000 ? String.format(java.util.Locale.US, "%.1fK", views / 1000.0) : String.valueOf(views);
    }

    /** Makes room for a free user's ads in container. */
    public static void initAds(AnimeStatusHelper settingsManager, android.app.Activity activity, android.view.ViewGroup container) {
        container.setVisibility(android.view.View.VISIBLE);
    }

    /** Makes room for a free user's banner on the details screen. */
    public static void loadBannerAds(AnimeStatusHelper settingsManager, android.app.Activity activity, Object a, Object b,
            databinding.DetailsFragment binding, Object c) {
        binding.bannerContainer.setVisibility(android.view.View.VISIBLE);
    }

    /** Makes toolbar the screen's action bar, with the back arrow. */
    public static void setupToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, android.view.View appBar) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle("");
        }
    }

    /** Plays media, of the given type, at link (null: the media's own). */
    public static void playMedia(Context context, MediaItem3 media, String link, String type) {
        context.startActivity(playerIntent(context, media, link, -1).putExtra("type", type));
    }

    /** Opens the trailer preview of a media: its trailer url (extra "link"), title, poster, type and backdrop. */
    public static void startTrailer(Context context, String url, String title, String poster, String mediaType, String backdrop) {
        context.startActivity(new Intent(context, com.pandaflix.ui.trailer.TrailerPreviewActivity.class).putExtra("link", url)
                .putExtra("title", title).putExtra("poster", poster).putExtra("type", mediaType).putExtra("backdrop", backdrop));
    }

    /** Plays the chosen link of a media, naming the link's server under the extra "server". */
    public static void openStream(Context context, String link, MediaItem3 media, String server, Object subtitles, boolean local) {
        context.startActivity(playerIntent(context, media, link, -1).putExtra("server", server));
    }

    /** Plays an episode's stream link. */
    public static void playEpisode(Context context, String link, catalog.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, link, -1);
    }

    /** A short message to the user. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user an ad failed, with the network's message. */
    public static void showAdError(Context context, String error) {
        Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
    }

    /** Shows the loaded Unity ad; once it ends, the streaming screen plays its media. */
    public static void showUnityAd(StreamingetailsActivity activity, String gameId, String placementId, AnimeStatusHelper settingsManager) {
        UnityAds.show(activity, placementId, new UnityShowListener(activity, activity.media));
    }

    /** dp in pixels for the context's screen. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** dpToPx under the name the item decorations' callers use. */
    public static int getDivider(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Loads the image at url into view; a null url clears the view. */
    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** Loads a poster at url into view, cropped to fill it. */
    public static void loadPoster(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The signed-in user's id, null while nobody is signed in. */
    public static String getUserId(Context context) {
        return Injector.getAuthManager(context).getUser().getId();
    }

    /** This device's id, which the watch progress saved on it carries. */
    public static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** Plays url, a link of an episode, in the app's player. */
    public static void startStream(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startEpisodeLink(context, url, episode, settingsManager);
    }

    /** Shows url, an episode's link on its host's page, in the app's embedded player. */
    public static void startHostStream(Context context, String url, Object episode, AnimeStatusHelper settingsManager) {
        context.startActivity(new Intent(context, com.pandaflix.ui.player.activities.EmbedActivity.class).putExtra("link", url));
    }

    /** The key an anime's episodes' watch progress is saved under. */
    public static String keyFor(String animeId) {
        return "anime_" + animeId;
    }

    /** A count as the screens show it: 1200 as 1.2K, 3400000 as 3.4M. */
    public static String formatCount(Integer count) {
        if (count >= 1_000_000) {
            return String.format(Locale.US, "%.1fM", count / 1_000_000f);
        }
        return count >= 1000 ? String.format(Locale.US, "%.1fK", count / 1000f) : String.valueOf(count);
    }

    /** millis as m:ss, or h:mm:ss when withHours or an hour or more. */
    public static String formatTime(long millis, boolean withHours) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (withHours || hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Plays link, a video of an episode. */
    public static void handleEpisodeLink(Context context, String link, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, link, -1);
    }

    /** Plays link, one of the serie screen's episode's videos. */
    public static void handleEpisodeLinkInActivity(com.pandaflix.ui.seriedetails.SerieDetailsActivity activity, String link, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(activity, episode, link, -1);
    }

    /** Plays video, one of a movie's videos, at its link. */
    public static void handleMovieVideoLink(Context context, String link, MediaItem3 movie, media.VideoSource video) {
        startPlayer(context, movie, link, -1);
    }

    /** Plays link, a video of a movie. */
    public static void handleMovieLink(Context context, String link, MediaItem3 movie, AnimeStatusHelper settingsManager) {
        startPlayer(context, movie, link, -1);
    }

    public static void handleMovieLinkAlternate(Context context, String link, MediaItem3 movie, AnimeStatusHelper settingsManager) {
        handleMovieLink(context, link, movie, settingsManager);
    }

    /** Plays url, a stream of a movie. */
    public static void playMediaLink(Context context, String url, MediaItem2 media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    public static void launchMediaLink(Context context, String url, MediaItem2 media, AnimeStatusHelper settingsManager) {
        playMediaLink(context, url, media, settingsManager);
    }

    /** Plays url, a stream of an episode. */
    public static void openEpisodeLink(Context context, String url, StreamLink episode, AnimeStatusHelper settingsManager) {
        playEpisodeLink(context, url, episode, settingsManager);
    }

    /** True when the locale's script reads right to left. */
    public static boolean isRtl(Locale locale) {
        return android.text.TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** Plays a link of a media offered on a server's list. */
    public static void openLink(Context context, String link, MediaItem3 media, AnimeStatusHelper settingsManager, Object subtitles, boolean local) {
        startPlayer(context, media, link, -1);
    }

    /** Plays url, one of an episode's videos. */
    public static void openEpisodeLink(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    public static void launchEpisodeLink(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        openEpisodeLink(context, url, episode, settingsManager);
    }

    /** Plays url, a stream of a movie. */
    public static void openMovieLink(Context context, String url, MediaItem3 movie, AnimeStatusHelper settingsManager) {
        startPlayer(context, movie, url, -1);
    }

    /** Plays url, a stream of a movie, naming the video's server under the extra "server". */
    public static void launchMovieLink(Context context, String url, MediaItem3 movie, StreamLink video) {
        context.startActivity(playerIntent(context, movie, url, -1).putExtra("server", video.getServer()));
    }

    /** Plays url, a stream of a serie. */
    public static void openSerieLink(Context context, String url, MediaItem2 serie, AnimeStatusHelper settingsManager) {
        startPlayer(context, serie, url, -1);
    }

    /** Plays url, the chosen stream of a media, naming its server under the extra "server". */
    public static void streamMediaSource(Context context, String url, MediaItem3 media, MediaStream stream) {
        context.startActivity(playerIntent(context, media, url, -1).putExtra("server", stream.getServer()));
    }

    public static void openEpisodeLink(Context context, String url, media.Episode episode, we.AnimeStatusHelper authManager) {
        startPlayer(context, episode, url, -1);
    }

    /** Plays url, a stream of an episode (the episode under the "movie" extra). */
    public static void startEpisode(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    public static void launchEpisode(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startEpisode(context, url, episode, settingsManager);
    }

    public static void sendEpisodeLink(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startEpisode(context, url, episode, settingsManager);
    }

    /** Plays url, a stream of a movie or serie. */
    public static void startMovie(Context context, String url, app.data.model.MediaModel media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    public static void launchSerieLink(Context context, String url, MediaItem2 serie, AnimeStatusHelper settingsManager) {
        startMovie(context, url, serie, settingsManager);
    }

    public static void sendSerieLink(Context context, String url, MediaItem2 serie, AnimeStatusHelper settingsManager) {
        startMovie(context, url, serie, settingsManager);
    }

    public static void sendMovieLink(android.app.Activity activity, String url, MediaItem3 movie, AnimeStatusHelper settingsManager) {
        startMovie(activity, url, movie, settingsManager);
    }

    public static void openStreamLink(android.app.Activity activity, String url, MediaItem3 stream, AnimeStatusHelper settingsManager) {
        startMovie(activity, url, stream, settingsManager);
    }

    /**
     * Saves url, a stream of media's episode, as a download (entities.DownloadTask) in the app's
     * downloads, off the main thread; the file is named after the link's last path segment.
     */
    public static void downloadEpisodeLink(Context context, String url, MediaItem3 media, AnimeStatusHelper settingsManager, media.Episode episode, boolean notify) {
        String name = android.net.Uri.parse(url).getLastPathSegment();
        java.io.File folder = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        entities.DownloadTask task = new entities.DownloadTask(java.util.UUID.randomUUID(), folder == null ? null : folder.getPath(),
                name, media == null ? name : media.getTitle());
        task.url = url;
        task.originalName = media == null ? null : media.getOriginalName();
        app.downloads.DownloadManager downloads = di.Injector.getDownloadManager(context);
        io.reactivex.Completable.fromAction(() -> downloads.saveTask(task, false, false))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> DownloadEngine.getInstance(context).runDownload(task.id));
        if (notify) {
            showMessage(context, context.getString(com.pandaflix.R.string.download_started));
        }
    }

    public static void saveEpisodeLink(Context context, String url, MediaItem3 media, AnimeStatusHelper settingsManager, media.Episode episode, boolean notify) {
        downloadEpisodeLink(context, url, media, settingsManager, episode, notify);
    }

    /** Plays url, a stream of media, in the app's player. */
    public static void openMediaEpisode(android.app.Activity activity, String url, media.MediaItem media, Context context) {
        startPlayer(activity, media, url, -1);
    }

    public static void openMedia(app.ui.handlers.AdDetailsRowList fragment, String url, media.MediaItem media, AnimeStatusHelper settingsManager) {
        startPlayer(fragment.context, media, url, -1);
    }

    /** Plays url, a stream of a streaming item or anime. */
    public static void openEpisodeSection(Context context, String url, details.ShowDetail item, AnimeStatusHelper settingsManager) {
        startPlayer(context, item, url, -1);
    }

    public static void openItem(Context context, String url, details.ShowDetail item, AnimeStatusHelper settingsManager) {
        openEpisodeSection(context, url, item, settingsManager);
    }

    public static void openAnimeEpisode(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startEpisode(context, url, episode, settingsManager);
    }

    public static void openAnimeEpisodeFromList(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startEpisode(context, url, episode, settingsManager);
    }

    /** Plays url, a stream of episode, in the app's player. */
    public static void play(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    public static void playStream(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        play(context, url, episode, settingsManager);
    }

    public static void playFallback(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        play(context, url, episode, settingsManager);
    }

    /** Plays url, a stream of a movie, in the app's player. */
    public static void playWithHeaders(Context context, String url, MediaItem2 movie, AnimeStatusHelper settingsManager) {
        startPlayer(context, movie, url, -1);
    }

    public static void playHeaders(Context context, String url, MediaItem2 movie, AnimeStatusHelper settingsManager) {
        playWithHeaders(context, url, movie, settingsManager);
    }

    public static void playDirect(Context context, String url, MediaItem2 movie, AnimeStatusHelper settingsManager) {
        playWithHeaders(context, url, movie, settingsManager);
    }

    /** Plays url, the stream of a serie's episode entry, in the app's player. */
    public static void playWithSource(Context context, String url, MediaItem3 serie, series.EpisodeEntry entry) {
        context.startActivity(playerIntent(context, serie, url, -1).putExtra("entry", entry));
    }

    /** Offers url, a stream of media, to the video players installed, with its title. */
    public static void openInExternal(Context context, String url, MediaItem3 media, settings.SettingsManager settingsManager) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.putExtra("title", media.getTitle());
        context.startActivity(Intent.createChooser(intent, media.getTitle()));
    }

    /** Plays url, a stream of episode. */
    public static void streamEpisode(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    public static void openEpisode(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        streamEpisode(context, url, episode, settingsManager);
    }

    /** Plays url, a stream of media. */
    public static void streamMedia(Context context, String url, MediaItem3 media, AnimeStatusHelper settingsManager) {
        startPlayer(context, media, url, -1);
    }

    public static void openMedia(Context context, String url, MediaItem3 media, settings.SettingsManager settingsManager) {
        startPlayer(context, media, url, -1);
    }

    /** Plays url, a stream of an anime. */
    public static void streamAnimeEpisode(Context context, String url, MediaItem2 anime, AnimeStatusHelper settingsManager) {
        startPlayer(context, anime, url, -1);
    }

    public static void openAnimeEpisode(Context context, String url, MediaItem2 anime, AnimeStatusHelper settingsManager) {
        streamAnimeEpisode(context, url, anime, settingsManager);
    }

    /** Plays url, a stream of a movie, in the app's player. */
    public static void startMediaLink(Context context, String url, MediaItem2 movie, AnimeStatusHelper settingsManager) {
        startPlayer(context, movie, url, -1);
    }

    /** Plays url, one of an episode's videos, for the signed-in user of authManager. */
    public static void startEpisodeLink(Context context, String url, media.Episode episode, we.AnimeStatusHelper authManager) {
        startPlayer(context, episode, url, -1);
    }

    public static void launchEpisodeLink(Context context, String url, media.Episode episode, we.AnimeStatusHelper authManager) {
        startPlayer(context, episode, url, -1);
    }

    /**
     * Hands url to the external player pkg with the User-Agent it must send, or opens pkg's store
     * page when it is not installed.
     */
    public static void openInPlayer(Context context, String pkg, String url, String title, String userAgent) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.setPackage(pkg);
        intent.putExtra("title", title);
        android.os.Bundle headers = new android.os.Bundle();
        headers.putString("User-Agent", userAgent);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException missing) {
            Intent store = new Intent(Intent.ACTION_VIEW);
            android.support.v4.media.DialogSetupHelpers.openUri("market://details?id=" + pkg, store, context, store);
        }
    }

    /** Plays url, the first source a movie resolved to, in the app's player. */
    public static void playMovieSource(Context context, String url, MediaItem2 movie, AnimeStatusHelper settingsManager) {
        startPlayer(context, movie, url, -1);
    }

    /** Plays url, the first source a serie resolved to, in the app's player. */
    public static void playSerieSource(Context context, String url, MediaItem2 serie, AnimeStatusHelper settingsManager) {
        startPlayer(context, serie, url, -1);
    }

    /** Plays url, a source of episode, in the app's player. */
    public static void playEpisodeSource(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        startPlayer(context, episode, url, -1);
    }

    public static void playEpisodeLink(Context context, String url, media.Episode episode, AnimeStatusHelper settingsManager) {
        playEpisodeSource(context, url, episode, settingsManager);
    }

    /** Plays url, a stream of a streaming item, in the app's player. */
    public static void playStreamSource(android.app.Activity activity, String url, AnimeStatusHelper settingsManager, MediaItem3 stream) {
        startPlayer(activity, stream, url, -1);
    }

    /** The download rows' source of an episode: saved as a download (downloadEpisodeLink). */
    public static void openEpisodeSource(Context context, String url, MediaItem3 media, AnimeStatusHelper settingsManager, media.Episode episode, boolean notify) {
        downloadEpisodeLink(context, url, media, settingsManager, episode, notify);
    }

    /** Plays link, the picked video of media, in the app's player; the video's server under "server". */
    public static void startPlayer(Context context, MediaItem3 media, String link, streams.VideoSource video) {
        context.startActivity(playerIntent(context, media, link, -1).putExtra("server", video.getServer()));
    }

    /** Plays link, a stream of media, in the app's player at the episode the player carries over. */
    public static void openStream(Context context, String link, MediaItem3 media, app.extras.Episode episode) {
        startPlayer(context, media, link, episode.getPosition());
    }
}

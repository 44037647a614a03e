/*
 * Handles the confirm click in a stream-link dialog. kind, fixed at construction, decides how
 * owner, value and extra are cast and which playback call receives the link, after which the
 * dialog is closed. Cases that get a link list always use its first entry, and cases that need an
 * episode take the first episode of the first season or of the response. Kinds 0 and 5 dismiss the
 * dialog; every other kind hides it.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import anime.AnimeEpisode;
import app.ui.callbacks.DownloadHandler;
import app.ui.handlers.MovieReviewsAdapter;
import app.ui.handlers.QualitySelectListener;
import app.ui.handlers.QualitySelectionCallback;
import app.ui.handlers.SourceHolder;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import media.MediaItem3;
import episodes.SeasonCastListener;
import links.Episode2;
import media.Episode;
import media.MediaItem2;
import responses.EpisodeStreamsResponse;
import util.PlaybackUtils;

import java.util.ArrayList;

/**
 * Click listener for stream-link dialogs. {@code kind} selects the owner type and the
 * playback action that runs before the dialog is closed.
 */
public final class DialogActionListener2 implements View.OnClickListener {

    /**
     * Values 0 to 6 have their own case; any other value takes the default SeasonCastListener
     * branch.
     */
    public final int kind;
    /**
     * Untyped so one class can serve many owners; each case casts it, and a mismatch with kind
     * throws ClassCastException.
     */
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final Dialog dialog;

    public DialogActionListener2(Object owner, Object value, Object extra,
                                Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AnimeEpisodesAdapter adapter = (AnimeEpisodesAdapter) owner;
                String url = (String) value;
                Episode episode = (Episode) extra;
                // Case 0 saves the link instead of playing it, passing the adapter's context,
                // media and settings manager along with the episode.
                PlaybackUtils.saveEpisodeLink(adapter.context, url, adapter.media, adapter.settingsManager, episode, true);
                dialog.dismiss();
                break;
            }
            case 1: {
                QualitySelectionCallback holder = (QualitySelectionCallback) owner;
                MediaItem2 mediaItem = (MediaItem2) value;
                java.util.ArrayList<Episode2> items = (java.util.ArrayList<Episode2>) extra;
                // Only the first Episode2 in the list is used; an empty list throws
                // IndexOutOfBoundsException before hide runs, so the dialog stays open.
                MovieReviewsAdapter.MovieReviewsHolder.playLink(holder.parent, mediaItem, items.get(0).url);
                dialog.hide();
                break;
            }
            case 2: {
                SourceHolder holder = (SourceHolder) owner;
                java.util.ArrayList<Episode2> items = (java.util.ArrayList<Episode2>) value;
                MediaItem3 media = (MediaItem3) extra;
                // The episode handed over is the first episode of the media's first season, so the
                // season list and that episode list must not be empty.
                PlaybackUtils.launchEpisodeLink(holder.host.outer.context, items.get(0).url,
                        (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                        holder.host.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 3: {
                QualitySelectListener holder = (QualitySelectListener) owner;
                java.util.ArrayList<Episode2> items = (java.util.ArrayList<Episode2>) value;
                MediaItem2 mediaItem = (MediaItem2) extra;
                PlaybackUtils.openSerieLink(holder.parent.outer.context, items.get(0).url, mediaItem,
                        holder.parent.outer.statusHelper);
                dialog.hide();
                break;
            }
            case 4: {
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                String url = (String) value;
                MediaItem3 media = (MediaItem3) extra;
                // Case 4 passes the activity itself as the context, together with its own status
                // helper.
                PlaybackUtils.sendMovieLink(activity, url, media, activity.statusHelper);
                dialog.hide();
                break;
            }
            case 5: {
                DownloadHandler handler = (DownloadHandler) owner;
                String url = (String) value;
                Episode episode = (Episode) extra;
                // Same shape as case 0 but starts a download of the link; the dialog is dismissed,
                // not hidden.
                PlaybackUtils.downloadEpisodeLink(handler.context, url, handler.media, handler.settingsManager, episode, true);
                dialog.dismiss();
                break;
            }
            case 6: {
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                String url = (String) value;
                PlaybackUtils.openStreamLink(activity, url, activity.media, activity.statusHelper);
                dialog.hide();
                break;
            }
            default: {
                SeasonCastListener holder = (SeasonCastListener) owner;
                java.util.ArrayList<Episode2> items = (java.util.ArrayList<Episode2>) value;
                EpisodeStreamsResponse response = (EpisodeStreamsResponse) extra;
                // Context and status helper are reached through parent.outer.outer; the episode is
                // the response's first episode.
                PlaybackUtils.openEpisodeLink(holder.parent.outer.outer.context, items.get(0).url,
                        (Episode) response.getEpisodes().get(0), holder.parent.outer.outer.statusHelper);
                dialog.hide();
                break;
            }
        }
    }
}

/*
 * Handles a tap on one entry of a video source dialog. kind decides what owner and data are cast
 * to and which PlaybackUtils routine plays the source at position; the dialog is then hidden.
 * Kinds 0, 1 and the default play a movie video taken from MediaItem3.getVideos, each through a
 * different handler, and kind 2 plays an episode from an EpisodeStreamsResponse inside the series
 * details screen. A kind that does not match owner and data throws ClassCastException when the
 * entry is tapped.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.MediaItem3;
import lists.EpisodeController;
import media.Episode;
import media.StreamLink;
import related.RelatedAdapter;
import responses.EpisodeStreamsResponse;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;
import media.VideoSource;

public final class SourceDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;
    public final Dialog dialog;

    public SourceDialogClickListener2(Object owner, Object data, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a MixedMediaAdapter holder; the handler gets the context, the
                    // link and the VideoSource object at position.
                    MixedMediaAdapter.ViewHolder holder = (MixedMediaAdapter.ViewHolder) owner;
                    MediaItem3 media = (MediaItem3) data;
                    Context context = holder.outer.context;
                    String link = ((VideoSource) media.getVideos().get(position)).getLink();
                    AnimeStatusHelper settingsManager = holder.outer.settingsManager;
                    // handleMovieVideoLink takes the VideoSource itself rather than settings; a
                    // position past the video list throws IndexOutOfBoundsException and the dialog
                    // stays open.
                    PlaybackUtils.handleMovieVideoLink(context, link, media, (VideoSource) media.getVideos().get(position));
                    dialog.hide();
                    return;
                }
            case 1:
                {
                    // Kind 1 expects an EpisodeController holder; handleMovieLink receives the
                    // link and the adapter's settings.
                    EpisodeController.ViewHolder holder = (EpisodeController.ViewHolder) owner;
                    MediaItem3 media = (MediaItem3) data;
                    Context context = holder.outer.context;
                    String link = ((VideoSource) media.getVideos().get(position)).getLink();
                    AnimeStatusHelper settingsManager = holder.outer.settingsManager;
                    VideoSource video = (VideoSource) media.getVideos().get(position);
                    PlaybackUtils.handleMovieLink(context, link, media, settingsManager);
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    // Kind 2 expects the series screen's episodes observer, whose outer is the
                    // activity itself, so that activity and its settings go to the handler.
                    SerieDetailsActivity.EpisodesObserver observer = (SerieDetailsActivity.EpisodesObserver) owner;
                    EpisodeStreamsResponse response = (EpisodeStreamsResponse) data;
                    // Only the first episode plays, with its video at position. An empty episode
                    // list skips the loop, and the dialog stays open.
                    for (Episode episode : response.getEpisodes().subList(0, Math.min(1, response.getEpisodes().size()))) {
                        // The link is read from get(0), which is the same element as episode,
                        // because the sublist holds at most the first episode.
                        PlaybackUtils.handleEpisodeLinkInActivity(observer.outer,
                                ((StreamLink) ((Episode) response.getEpisodes().get(0)).getVideos().get(position)).getLink(),
                                episode, observer.outer.settingsManager);
                        dialog.hide();
                    }
                    return;
                }
            default:
                {
                    // The default branch expects a RelatedAdapter media observer and finds context
                    // and settings two outer levels up.
                    RelatedAdapter.ViewHolder.MediaObserver observer = (RelatedAdapter.ViewHolder.MediaObserver) owner;
                    MediaItem3 media = (MediaItem3) data;
                    // position indexes the media's videos, so position 0 plays the first source;
                    // an index past the end throws and the dialog stays open.
                    PlaybackUtils.handleMovieLinkAlternate(observer.outer.outer.context,
                            ((VideoSource) media.getVideos().get(position)).getLink(), media,
                            observer.outer.outer.settingsManager);
                    dialog.hide();
                    return;
                }
        }
    }
}

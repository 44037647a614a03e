/*
 * Handles a tap on one entry of a stream choice dialog. kind decides what owner and data are cast
 * to; the branch then starts playback of the chosen video and hides the dialog before returning.
 * Kinds 0, 1 and the default pass the video link and its episode to
 * PlaybackUtils.handleEpisodeLink, while kind 2 hands the episode to the episode list holder.
 * owner, data and kind must agree, since a mismatch throws ClassCastException when the entry is
 * tapped.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import anime.AnimeEpisode;
import media.MediaItem3;
import episodes.EpisodeListAdapter;
import lists.EpisodeController;
import media.Episode;
import media.StreamLink;
import related.RelatedAdapter;
import responses.EpisodeStreamsResponse;
import util.PlaybackUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;
    public final Dialog dialog;

    public DialogClickListener(Object owner, Object data, int position, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 play the video at position from the first episode of the first season.
        // Kind 2 always plays the first video of the given episode, and position is passed on with
        // it. Any other kind reads the first episode of a EpisodeStreamsResponse.
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a MixedMediaAdapter holder and a MediaItem3 whose first
                    // season is an AnimeEpisode; position indexes the first episode's videos, so
                    // position 1 picks its second stream.
                    MixedMediaAdapter.ViewHolder holder = (MixedMediaAdapter.ViewHolder) owner;
                    MediaItem3 media = (MediaItem3) data;
                    // The link, the episode it belongs to and the adapter's settings are passed
                    // together; an empty season, episode or video list throws
                    // IndexOutOfBoundsException before the dialog is hidden.
                    PlaybackUtils.handleEpisodeLink(holder.outer.context,
                            ((StreamLink) ((Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0))
                                    .getVideos().get(position)).getLink(),
                            (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                            holder.outer.settingsManager);
                    // hide keeps the dialog object rather than dismissing it, so it can be shown
                    // again.
                    dialog.hide();
                    return;
                }
            case 1:
                {
                    // Kind 1 reads the same first season and episode as kind 0, but takes context
                    // and settings from an EpisodeController holder.
                    EpisodeController.ViewHolder holder = (EpisodeController.ViewHolder) owner;
                    MediaItem3 media = (MediaItem3) data;
                    PlaybackUtils.handleEpisodeLink(holder.outer.context,
                            ((StreamLink) ((Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0))
                                    .getVideos().get(position)).getLink(),
                            (Episode) ((AnimeEpisode) media.getSeasons().get(0)).getEpisodes().get(0),
                            holder.outer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    // Kind 2 expects an EpisodeListAdapter holder and an Episode; position is not
                    // a video index here but goes to startEpisode with the first video's link and
                    // the video itself.
                    EpisodeListAdapter.ViewHolder holder = (EpisodeListAdapter.ViewHolder) owner;
                    Episode episode = (Episode) data;
                    int viewType = EpisodeListAdapter.ViewHolder.viewType;
                    holder.startEpisode(episode, position, ((StreamLink) episode.getVideos().get(0)).getLink(),
                            (StreamLink) episode.getVideos().get(0));
                    dialog.hide();
                    return;
                }
            default:
                {
                    // The default branch expects a RelatedAdapter episodes observer and an
                    // EpisodeStreamsResponse, and finds context and settings two outer levels up.
                    RelatedAdapter.ViewHolder.EpisodesObserver observer = (RelatedAdapter.ViewHolder.EpisodesObserver) owner;
                    EpisodeStreamsResponse response = (EpisodeStreamsResponse) data;
                    // position indexes the videos of the response's first episode; an empty
                    // episode list throws IndexOutOfBoundsException and the dialog stays open.
                    PlaybackUtils.handleEpisodeLink(observer.outer.outer.context,
                            ((StreamLink) ((Episode) response.getEpisodes().get(0)).getVideos().get(position)).getLink(),
                            (Episode) response.getEpisodes().get(0), observer.outer.outer.settingsManager);
                    dialog.hide();
                    return;
                }
        }
    }
}

/*
 * Dialog click handler for a quality list: which indexes the videos of the response's first
 * episode, so which = 2 plays the third video. The source's stream id is stored on the outer
 * adapter, then the link goes to StreamingAdapter.ViewHolder.playStream.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import media.MediaItem2;
import responses.EpisodeStreamsResponse;

/** A quality picked from a streaming source's first episode plays in the app's player. */
public final class SourceQualityClickListener implements DialogInterface.OnClickListener {

    public final SourceSelectObserver owner;
    public final EpisodeStreamsResponse response;
    public final MediaItem2 source;

    public SourceQualityClickListener(SourceSelectObserver owner, EpisodeStreamsResponse response, MediaItem2 source, int kind) {
        this.owner = owner;
        this.response = response;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before playback so the adapter's streamId names the source last started.
        owner.outer.outer.streamId = source.getStreamId();
        StreamingAdapter.ViewHolder.playStream(owner.outer, source,
                response.getEpisodes().get(0).getVideos().get(which).getLink());
    }
}

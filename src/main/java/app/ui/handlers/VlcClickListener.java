package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import media.Episode;
import media.MediaItem2;
import responses.EpisodeStreamsResponse;
import util.PlaybackUtils;

/**
 * The VLC row of the player sheet. Kind 1: a movie row's source (StreamOwner), the picked stream
 * of the response's first episode, sent with the movie's title and the app's User-Agent.
 */
public final class VlcClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object data;
    public final int index;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public VlcClickListener(Object owner, Object data, int index, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.data = data;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StreamOwner streamOwner = (StreamOwner) owner;
        MediaItem2 movie = (MediaItem2) item;
        String link = ((Episode) ((EpisodeStreamsResponse) data).getEpisodes().get(0)).getStreams().get(index).getLink();
        MovieReviewsAdapter screen = streamOwner.holder.outer;
        PlaybackUtils.openInPlayer(screen.context, "org.videolan.vlc", link, movie.getTitle(),
                screen.settingsManager.getSettings().getUserAgent());
        dialog.hide();
    }
}

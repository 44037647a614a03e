package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.handlers.MovieReviewsAdapter;
import app.ui.handlers.StreamOwner;
import media.Episode;
import media.MediaItem2;
import responses.EpisodeStreamsResponse;

/**
 * The in-app player row of the player sheet. Kind 2: a movie row's source (StreamOwner), the
 * picked stream of the response's first episode. Kinds 3 and 7: the MX Player row of a
 * source list's sheet (a movie row's ViewEpisodeClickListener, an episode's LinksCallback; the
 * sources, the media), which hands the picked source to MX Player.
 */
public final class EasyPlexSourceListener implements View.OnClickListener {

    public final Object owner;
    public final Object first;
    public final Object second;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public EasyPlexSourceListener(Object owner, Object first, Object second, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    public EasyPlexSourceListener(Object owner, java.util.ArrayList sources, int index, Object media, Dialog dialog, int kind) {
        this(owner, sources, media, index, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        if (kind == 3 || kind == 7) {
            android.content.Context context = kind == 3 ? ((app.ui.handlers.ViewEpisodeClickListener) owner).viewHolder.outer.context
                    : ((episodes.EpisodeController.EpisodeControllerHolder.LinksCallback) owner).holder.outer.context;
            util.PlaybackUtils.openInPlayer(context, "com.mxtech.videoplayer.ad",
                    ((app.data.sources.StreamSource) ((java.util.ArrayList) first).get(index)).url, ((media.MediaItem3) second).getTitle(),
                    di.Injector.getSettingsManager(context).getSettings().getUserAgent());
            dialog.hide();
            return;
        }
        StreamOwner streamOwner = (StreamOwner) owner;
        String link = ((Episode) ((EpisodeStreamsResponse) second).getEpisodes().get(0)).getStreams().get(index).getLink();
        MovieReviewsAdapter.MovieReviewsHolder.playLink(streamOwner.holder, (MediaItem2) first, link);
        dialog.hide();
    }
}

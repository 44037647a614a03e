package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieCastCallbacks;

import java.util.ArrayList;

import util.PlaybackUtils;

/**
 * MX Player row of a player sheet: hands the picked stream to com.mxtech.videoplayer.ad. Kind 9:
 * the series screen's quality list (owner SerieCastCallbacks, items episodes.Episode). Kind 2: the
 * VLC row of a row's stream list (owner app.ui.handlers.StreamChoiceHolder, source its MediaItem2),
 * which hands the link to org.videolan.vlc. Kinds 3 and 5: the in-app row of a source list's sheet
 * (a movie row's ViewEpisodeClickListener, an episode's LinksCallback), which plays the picked source.
 */
public final class MxPlayerEpisodeListener implements View.OnClickListener {
    public final Object owner;
    public final Object source;
    public final ArrayList items;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerEpisodeListener(Object owner, Object source, ArrayList items, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.source = source;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    public MxPlayerEpisodeListener(Object owner, ArrayList items, int index, Object source, Dialog dialog, int kind) {
        this(owner, source, items, index, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((app.ui.handlers.ViewEpisodeClickListener) owner).viewHolder.playStream((app.data.model.MediaModel) source,
                    ((app.data.sources.StreamSource) items.get(index)).url, 0);
            dialog.hide();
            return;
        }
        if (kind == 5) {
            media.MediaItem3 media = (media.MediaItem3) source;
            ((episodes.EpisodeController.EpisodeControllerHolder.LinksCallback) owner).holder.playStream(media,
                    ((app.data.sources.StreamSource) items.get(index)).url, media.getId());
            dialog.hide();
            return;
        }
        // Kind 6: an episode's quality sheet (episodes.EpisodeClickTarget, the qualities, the media).
        if (kind == 6) {
            episodes.EpisodeController controller = ((episodes.EpisodeClickTarget) owner).holder.outer;
            PlaybackUtils.openInPlayer(controller.context, "com.mxtech.videoplayer.ad", ((streams.VideoQuality) items.get(index)).url,
                    ((media.MediaItem3) source).getTitle(), controller.settingsManager.getSettings().getUserAgent());
            dialog.hide();
            return;
        }
        if (kind == 2) {
            app.ui.handlers.StreamChoiceHolder holder = (app.ui.handlers.StreamChoiceHolder) owner;
            PlaybackUtils.openInPlayer(holder.owner.fragment.context, "org.videolan.vlc",
                    ((app.links.StreamLink) items.get(index)).link, ((media.MediaItem2) source).getName(),
                    app.util.AppConfig.userAgent);
            dialog.hide();
        } else if (kind == 9) {
            SerieCastCallbacks callbacks = (SerieCastCallbacks) owner;
            PlaybackUtils.openInPlayer(callbacks.observer.outer, "com.mxtech.videoplayer.ad",
                    ((episodes.Episode) items.get(index)).link, callbacks.observer.outer.getTitle().toString(),
                    callbacks.observer.outer.userAgent);
            dialog.hide();
        }
    }
}

package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.handlers.DetailsRowList;
import media.MediaItem3;
import util.PlaybackUtils;

/**
 * MX Player row of a details row's player sheet: hands media's picked video to MX Player with its
 * title and the app's User-Agent.
 */
public final class PlayerSourceClickListener implements View.OnClickListener {
    public final DetailsRowList.MediaRow owner;
    public final MediaItem3 media;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public PlayerSourceClickListener(DetailsRowList.MediaRow owner, MediaItem3 media, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.outer.context, "com.mxtech.videoplayer.ad", media.getVideos().get(index).getLink(),
                media.getTitle(), owner.outer.userAgent);
        dialog.hide();
    }
}

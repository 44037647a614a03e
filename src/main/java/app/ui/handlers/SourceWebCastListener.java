package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import media.MediaItem3;
import util.PlaybackUtils;

/**
 * Web Video Cast row of a details row's player sheet: hands media's picked video to Web Video Cast
 * with its title and the app's User-Agent.
 */
public final class SourceWebCastListener implements View.OnClickListener {
    public final DetailsRowList.MediaRow owner;
    public final MediaItem3 media;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public SourceWebCastListener(DetailsRowList.MediaRow owner, MediaItem3 media, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.outer.context, "com.instantbits.cast.webvideo", media.getVideos().get(index).getLink(),
                media.getTitle(), owner.outer.userAgent);
        dialog.hide();
    }
}

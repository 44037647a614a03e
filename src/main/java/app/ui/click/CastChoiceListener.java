package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.handlers.SourceSelectObserver;
import app.util.AppConfig;
import media.MediaItem2;
import util.PlaybackUtils;

/**
 * The webCast row of a streaming source's player sheet: the source's link opens in Web Video Cast with the
 * User-Agent the source asked for (or its store page), and the sheet hides.
 */
public final class CastChoiceListener implements View.OnClickListener {

    public final SourceSelectObserver owner;
    public final MediaItem2 source;
    public final Dialog dialog;

    public CastChoiceListener(SourceSelectObserver owner, MediaItem2 source, Dialog dialog, int kind) {
        this.owner = owner;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.outer.outer.context, "com.instantbits.cast.webvideo", source.getLink(),
                source.getTitle(), AppConfig.userAgent);
        dialog.hide();
    }
}

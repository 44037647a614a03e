package app.plans2;

import android.app.Dialog;
import android.view.View;

import app.ui.handlers.SourceSelectObserver;
import app.util.AppConfig;
import media.MediaItem2;
import util.PlaybackUtils;

/**
 * The vlc row of a streaming source's player sheet: the source's link opens in VLC with the
 * User-Agent the source asked for (or VLC's store page), and the sheet hides.
 */
public final class PlayerChoiceListener implements View.OnClickListener {

    public final SourceSelectObserver owner;
    public final MediaItem2 source;
    public final Dialog dialog;

    public PlayerChoiceListener(SourceSelectObserver owner, MediaItem2 source, Dialog dialog, int kind) {
        this.owner = owner;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.openInPlayer(owner.outer.outer.context, "org.videolan.vlc", source.getLink(),
                source.getTitle(), AppConfig.userAgent);
        dialog.hide();
    }
}

package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaItem2;
import streams.VideoQuality;
import util.PlaybackUtils;

/**
 * The MX Player row of the player sheet. Kind 0: a trailer's picked quality (DetailsSection), sent
 * with the movie's title and the app's User-Agent.
 */
public final class MxPlayerOptionListener implements View.OnClickListener {

    public final Object owner;
    public final ArrayList items;
    public final int index;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerOptionListener(Object owner, ArrayList items, int index, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TrailerFragment screen = ((DetailsSection) owner).owner.outer;
        PlaybackUtils.openInPlayer(screen.context, "com.mxtech.videoplayer.ad", ((VideoQuality) items.get(index)).url,
                ((MediaItem2) item).getTitle(), screen.settingsManager.getSettings().getUserAgent());
        dialog.hide();
    }
}

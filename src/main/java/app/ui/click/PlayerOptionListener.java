package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.ui.handlers.SourceSelectObserver;
import app.ui.handlers.StreamingAdapter;
import media.MediaItem2;

/** The easyplexPlayer row of a streaming source's player sheet: the source plays in the app's player. */
public final class PlayerOptionListener implements View.OnClickListener {

    public final SourceSelectObserver owner;
    public final MediaItem2 source;
    public final Dialog dialog;

    public PlayerOptionListener(SourceSelectObserver owner, MediaItem2 source, Dialog dialog, int kind) {
        this.owner = owner;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StreamingAdapter.ViewHolder.playStream(owner.outer, source, source.getLink());
        dialog.hide();
    }
}

package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import media.MediaItem3;
import streams.Episode;

/**
 * The stream sheet's Web Video Cast row for a details row's stream list: the picked stream goes to
 * Web Video Cast, or to its store page when it is missing. kind only tells the callers apart.
 */
public final class StreamChoiceLinkListener implements View.OnClickListener {

    public final AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner;
    public final ArrayList streams;
    public final int position;
    public final MediaItem3 item;
    public final Dialog dialog;

    public StreamChoiceLinkListener(AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner, ArrayList streams, int position,
                                    MediaItem3 item, Dialog dialog, int kind) {
        this.owner = owner;
        this.streams = streams;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        StreamChoiceItemListener.open(owner.detailsCallbacks.outer.context, "com.instantbits.cast.webvideo",
                ((Episode) streams.get(position)).url, item);
        dialog.hide();
    }
}

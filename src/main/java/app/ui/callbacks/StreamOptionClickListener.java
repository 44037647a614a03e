/*
 * Handles a player-sheet row click. It takes the index-th entry of items as an episodes.Episode
 * and hands its link to the com.instantbits.cast.webvideo app through PlaybackUtils.openInPlayer,
 * along with the title and user agent of callbacks.observer.outer. It then hides the sheet.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieCastCallbacks;

import java.util.ArrayList;

import util.PlaybackUtils;

/**
 * Web Video Cast row of the series screen's player sheet (kind 10): hands the picked stream to
 * com.instantbits.cast.webvideo.
 */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final SerieCastCallbacks callbacks;
    public final responses.EpisodeStreamsResponse response;
    public final ArrayList items;
    public final int index;
    public final Dialog dialog;

    public StreamOptionClickListener(SerieCastCallbacks callbacks, responses.EpisodeStreamsResponse response, ArrayList items,
                                     int index, Dialog dialog, int kind) {
        this.callbacks = callbacks;
        this.response = response;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // items is a raw ArrayList, so this cast is unchecked and an entry of another type throws
        // ClassCastException only at click time.
        PlaybackUtils.openInPlayer(callbacks.observer.outer, "com.instantbits.cast.webvideo",
                ((episodes.Episode) items.get(index)).link, callbacks.observer.outer.getTitle().toString(),
                callbacks.observer.outer.userAgent);
        // hide() keeps the Dialog instance alive, unlike dismiss(), so the same sheet can be shown
        // again.
        dialog.hide();
    }
}

package app.ui.click;

import android.app.Dialog;

import app.ui.callbacks.DownloadHost;

/** Web Video Cast row of a download row's player sheet: VlcStreamListener's row, opening com.instantbits.cast.webvideo. */
public final class WebCastStreamListener extends VlcStreamListener {

    public WebCastStreamListener(DownloadHost.ItemHolder owner, videos.SeasonEpisode episode, int index, Dialog dialog, int kind) {
        super(owner, episode, index, dialog, kind, "com.instantbits.cast.webvideo");
    }
}

package app.ui.click;

import android.app.Dialog;

import app.ui.callbacks.DownloadHost;

/** MX Player row of a download row's player sheet: VlcStreamListener's row, opening com.mxtech.videoplayer.ad. */
public final class MxPlayerStreamListener extends VlcStreamListener {

    public MxPlayerStreamListener(DownloadHost.ItemHolder owner, videos.SeasonEpisode episode, int index, Dialog dialog, int kind) {
        super(owner, episode, index, dialog, kind, "com.mxtech.videoplayer.ad");
    }
}

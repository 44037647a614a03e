package app.ui.click;

import android.app.Dialog;

import java.util.ArrayList;

/** MX Player row of a quality's player sheet: VlcOptionListener's row, opening com.mxtech.videoplayer.ad. */
public final class MxPlayerOptionListener extends VlcOptionListener {

    public MxPlayerOptionListener(Object owner, ArrayList qualities, int index, videos.SeasonEpisode episode, Dialog dialog, int kind) {
        super(owner, qualities, index, episode, dialog, kind, "com.mxtech.videoplayer.ad");
    }
}

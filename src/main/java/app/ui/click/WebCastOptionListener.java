package app.ui.click;

import android.app.Dialog;

import java.util.ArrayList;

/** Web Video Cast row of a quality's player sheet: VlcOptionListener's row, opening com.instantbits.cast.webvideo. */
public final class WebCastOptionListener extends VlcOptionListener {

    public WebCastOptionListener(Object owner, ArrayList qualities, int index, videos.SeasonEpisode episode, Dialog dialog, int kind) {
        super(owner, qualities, index, episode, dialog, kind, "com.instantbits.cast.webvideo");
    }
}

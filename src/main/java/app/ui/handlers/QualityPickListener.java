package app.ui.handlers;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import media.MediaItem2;
import streams.VideoQuality;

/**
 * The serie screen's quality list: the picked quality plays on the connected Cast device, else in
 * the app's player. kind only tells the callers apart.
 */
public final class QualityPickListener implements DialogInterface.OnClickListener {

    public final QualitySelectListener owner;
    public final MediaItem2 item;
    public final ArrayList<VideoQuality> qualities;

    public QualityPickListener(QualitySelectListener owner, MediaItem2 item, ArrayList<VideoQuality> qualities, int kind) {
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = qualities.get(which).url;
        CastSession session = androidx.appcompat.widget.CastHelpers.currentSession(owner.parent.outer.context);
        if (session != null && session.isConnected()) {
            PromptRowAdapter.PromptRowHolder.castStream(owner.parent, item, session, url);
        } else {
            owner.parent.playStream(item, url, 0);
        }
    }
}

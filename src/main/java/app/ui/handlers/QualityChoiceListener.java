package app.ui.handlers;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.hosts.model.StreamQuality;
import media.MediaItem2;

/**
 * The movie screen's quality list: the picked quality plays on the connected Cast device, else in
 * the app's player. kind only tells the callers apart.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {

    public final QualitySelectionCallback owner;
    public final MediaItem2 source;
    public final ArrayList<StreamQuality> qualities;

    public QualityChoiceListener(QualitySelectionCallback owner, MediaItem2 source, ArrayList<StreamQuality> qualities, int kind) {
        this.owner = owner;
        this.source = source;
        this.qualities = qualities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String link = qualities.get(which).link;
        CastSession session = androidx.appcompat.widget.CastHelpers.currentSession(owner.parent.fragment.context);
        if (session != null && session.isConnected()) {
            TrailerFragment.QualityOwner.sendToTV(owner.parent, source, link);
        } else {
            TrailerFragment.QualityOwner.launchInPlayer(owner.parent, source, link);
        }
    }
}

/*
 * Reacts to the pick of one stream in a choice dialog, where i is the picked position in the
 * Episode options. A connected cast session takes priority and receives that option's url.
 * Otherwise, an external player setting of 1 opens a bottom sheet of player choices, and any other
 * setting starts in-app playback directly. The stored index is not the picked position; it is
 * passed through to the sheet listeners and to playback.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.pandaflix.R;

import java.util.ArrayList;

import app.ui.click.CloseClickListener;
import app.ui.click.StreamOptionClickListener;
import media.MediaItem3;
import dialogs.DialogLayoutHelper;
import media.EpisodeSection;
import streams.Episode;
import window.WindowUtils;

/**
 * select a player for the chosen stream
 */
public final class StreamChoiceDialogListener implements DialogInterface.OnClickListener {

    public final AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner;
    public final ArrayList options;
    public final MediaItem3 item;
    public final EpisodeSection source;

    public final int index;

    public StreamChoiceDialogListener(AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback owner, MediaItem3 item, ArrayList options, EpisodeSection source, int index) {
        this.owner  = owner;
        this.item      = item;
        this.options    = options;
        this.source  = source;
        this.index   = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback streamOptionsCallback = owner;
        MediaItem3 mediaItem3 = item;
        ArrayList arrayList = options;
        EpisodeSection section = source;
        int index = this.index;
        // A missing session and a session that is not connected both fall through to the checks
        // below.
        CastSession castSession = androidx.appcompat.widget.CastHelpers.currentSession(streamOptionsCallback.detailsCallbacks.outer.context);
        if (castSession != null && castSession.isConnected()) {
            streamOptionsCallback.detailsCallbacks.castStream(mediaItem3, castSession, ((Episode) arrayList.get(i)).url);
            return;
        }
        if (streamOptionsCallback.detailsCallbacks.outer.settingsManager.getSettings().getExternalPlayerOption() == 1) {
            Dialog dialog = new Dialog(streamOptionsCallback.detailsCallbacks.outer.context);
            // The bottom stream layout is set on the dialog here, before the findViewById lookups
            // below that depend on it.
            WindowManager.LayoutParams layoutParams = WindowUtils.createLayoutParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogLayoutHelper.copyAttributes(dialog, layoutParams);
            // the sheet fills the window from the bottom
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlcLayout = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerLayout = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexLayout = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastLayout = dialog.findViewById(R.id.webCast);
            // Every player row gets a listener holding the options, the picked position, the item
            // and the dialog. The first row also gets the section, the second and fourth rows get
            // the stored index, and the web cast row gets a fixed kind of 2.
            vlcLayout.setOnClickListener(new StreamChoiceItemListener(streamOptionsCallback, arrayList, i, mediaItem3, section, dialog));
            mxPlayerLayout.setOnClickListener(new StreamOptionClickListener(streamOptionsCallback, arrayList, i, mediaItem3, index, dialog));
            webCastLayout.setOnClickListener(new StreamChoiceLinkListener(streamOptionsCallback, arrayList, i, mediaItem3, dialog, 2));
            easyplexLayout.setOnClickListener(new DialogActionClickListener2(streamOptionsCallback, mediaItem3, arrayList, i, index, dialog));
            dialog.show();
            // The changed gravity, width and height reach the window only through setAttributes
            // after the dialog is shown.
            dialog.getWindow().setAttributes(layoutParams);
            // The close button is wired to a CloseClickListener that holds this dialog.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 9));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        }
        // Direct playback uses both the url and the label of the picked option, together with the
        // stored index.
        AdDetailsRowList.DetailsCallbacks.startStreamPlayback(streamOptionsCallback.detailsCallbacks, mediaItem3, ((Episode) arrayList.get(i)).url, ((Episode) arrayList.get(i)).label, index);
    }
}

/*
 * Receives the stream qualities loaded for a trailer and decides how to play it. On success it
 * shows a cancelable list of quality titles, and QualityChoiceListener handles the pick; a null
 * list gives a toast instead. Otherwise the first quality's link goes to a connected cast session.
 * If there is none and the player chooser setting is 1, a full-size bottom sheet of four player
 * options opens; failing both, the link goes straight to the player launcher.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.Session;
import com.pandaflix.R;

import java.util.ArrayList;

import media.MediaItem2;
import app.dialog.click.ActionClickListener;
import app.hosts.CastHelper;
import app.hosts.model.StreamQuality;
import app.ui.click.CloseEpisodeListener;
import app.ui.click.DialogActionListener2;
import window.WindowUtils;
import dialogs.DialogLayoutHelper;

public final class QualitySelectionCallback extends MovieHostsCallback implements CastHelper.CastCallbacks<StreamQuality> {
    public final TrailerFragment.QualityOwner parent;
    public final MediaItem2 source;
    /** The trailer's row under the name the player sheet rows read. */
    public final TrailerFragment.QualityOwner holder;

    public QualitySelectionCallback(TrailerFragment.QualityOwner parent, MediaItem2 source) {
        super(parent);
        this.parent = parent;
        this.holder = parent;
        this.source = source;
    }

    @Override
    public void onItemsLoaded(ArrayList<StreamQuality> qualities, boolean success) {
        if (success) {
            if (qualities != null) {
                // Titles are copied in list order, so the index the dialog reports matches the
                // position in qualities.
                CharSequence[] options = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    options[i] = qualities.get(i).title;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(options, new QualityChoiceListener(this, source, qualities, 0));
                builder.show();
            } else {
                Toast.makeText(parent.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The cast check runs first, so a connected session takes priority over the player
            // chooser setting.
            Session session = androidx.appcompat.widget.CastHelpers.currentSession(parent.fragment.context);
            if (session != null && session.isConnected()) {
                TrailerFragment.QualityOwner.sendToTV(parent, source, qualities.get(0).link);
            } else if (parent.fragment.settings.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = new Dialog(parent.fragment.context);
                WindowManager.LayoutParams params = WindowUtils.createLayoutParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogLayoutHelper.copyAttributes(dialog, params);
                // Gravity and size are set on the params copied from the dialog, so the dialog's
                // other window attributes are kept.
                params.gravity = Gravity.BOTTOM;
                // The sheet fills the window width and height and is anchored at the bottom.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The four option rows are looked up on the dialog after its layout has been set
                // by the setup call above.
                LinearLayout vlcBtn = dialog.findViewById(R.id.vlc);
                LinearLayout mxBtn = dialog.findViewById(R.id.mxPlayer);
                LinearLayout castBtn = dialog.findViewById(R.id.webCast);
                LinearLayout internalBtn = dialog.findViewById(R.id.easyplexPlayer);
                // Each row gets its own listener built from the same qualities, source and dialog;
                // the trailing int chooses that listener's mode.
                vlcBtn.setOnClickListener(new ActionClickListener(this, qualities, source, dialog, 1));
                mxBtn.setOnClickListener(new RewardedAdClickListener(this, qualities, source, dialog, 0));
                castBtn.setOnClickListener(new OptionListener(this, qualities, source, dialog, 0));
                internalBtn.setOnClickListener(new DialogActionListener2(this, source, qualities, dialog, 1));
                dialog.show();
                // Setting the params after show() applies the full-size bottom placement to the
                // window that is now on screen.
                dialog.getWindow().setAttributes(params);
                // The close button uses mode 4 of the shared close listener.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseEpisodeListener(dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                TrailerFragment.QualityOwner.launchInPlayer(parent, source, qualities.get(0).link);
            }
        }
    }

    @Override
    public void onError() {
        // A load error shows only a toast and opens no dialog.
        Toast.makeText(parent.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Receives the qualities resolved for a media item and decides how to play them. With several
 * qualities it lists their labels in a dialog and hands the pick, together with this listener, the
 * item and the list, to QualityPickListener. With one quality it casts to a connected session,
 * offers a bottom sheet of players when picker mode is 1, or plays directly. Errors only show a
 * short toast.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.pandaflix.R;

import java.util.ArrayList;

import cast.CastHelper;
import helpers.LayoutParamsHelper;
import app.ui.click.CloseClickListener;
import app.ui.click.DialogActionListener2;
import app.ui.click.MediaOptionClickListener;
import app.ui.click.RewardedAdClickListener;
import media.MediaItem2;
import streams.VideoQuality;
import windows.WindowHelper;

/**
 * QualitySelectListener — CastHelper.CastCallbacks that presents a quality picker
 * when several qualities were loaded, otherwise casts or plays the single stream.
 */
public final class QualitySelectListener implements CastHelper.CastCallbacks<VideoQuality> {

    /**
     * Supplies the context, settings and cast and play calls that every branch uses.
     */
    public final PromptRowAdapter.PromptRowHolder parent;
    public final MediaItem2 item;

    public QualitySelectListener(PromptRowAdapter.PromptRowHolder parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onItemsLoaded(ArrayList<VideoQuality> result, boolean isMultiple) {
        if (isMultiple) {
            if (result != null) {
                // Labels keep the order of result, so the index the dialog reports is the index of
                // the matching VideoQuality.
                CharSequence[] qualities = new CharSequence[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    qualities[i] = result.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities, new QualityPickListener(QualitySelectListener.this, item, result, 0));
                builder.show();
            } else {
                // A multiple result that arrives as null only shows a toast and nothing plays.
                Toast.makeText(parent.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The single path always takes result.get(0), so result must hold at least one entry;
            // null or empty throws at the first get below.
            CastSession castSession = androidx.appcompat.widget.CastHelpers.currentSession(parent.outer.context);
            if (castSession != null && castSession.isConnected()) {
                PromptRowAdapter.PromptRowHolder.castStream(parent, item, castSession, result.get(0).url);
            } else if (parent.outer.settings.get().getStreamPickerMode() == 1) {
                final Dialog dialog = new Dialog(parent.outer.context);
                final WindowManager.LayoutParams params = LayoutParamsHelper.createParams(0,
                        android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_bottom_stream, false));
                WindowHelper.apply(dialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webcast = dialog.findViewById(R.id.webCast);
                vlc.setOnClickListener(new OptionListener(QualitySelectListener.this, result, item, dialog, 2));
                mxPlayer.setOnClickListener(new DialogActionListener2(QualitySelectListener.this, result, item, dialog, 3));
                webcast.setOnClickListener(new MediaOptionClickListener(QualitySelectListener.this, result, item, dialog, 4));
                easyplex.setOnClickListener(new RewardedAdClickListener(QualitySelectListener.this, item, result, dialog));
                dialog.show();
                // Attributes are set after show so the bottom, full-size layout applies to the
                // shown window.
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                // Direct play passes 0 as the last argument, where the episode branch of
                // OptionClickHandler passes an episode number.
                parent.playStream(item, result.get(0).url, 0);
            }
        }
    }

    @Override
    public void onError() {
        Toast.makeText(parent.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}

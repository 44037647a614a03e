/*
 * Closes a dialog when a view is clicked, whatever action code the listener was built with. Every
 * case of the switch, and the default, ends in dialog.dismiss() and returns; the cases differ only
 * in which static value from another class, if any, is read into a local before that.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;

import callbacks.EpisodeListAdapter;
import app.ui.handlers.AdDetailsRowList;
import grids.GridAdapter;
import app.ui.handlers.EpisodeAdapter;
import rows.RowAdapter;

// View.OnClickListener for dialogs dismiss; some actions read a static field of the calling class first
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * Selects a switch case; values outside 0 to 17 reach the default, which also dismisses, so
     * any int is accepted.
     */
    public final int action;

    /**
     * The dialog must be non-null, since every click path calls dismiss() on it with no check.
     */
    public DismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override 
    public final void onClick(View view) {
        // dismiss() rather than hide() is used on all paths, so the dialog is removed rather than
        // just made invisible, and any dismiss listener set on it runs.
        switch (action) {
            case 0:
                {
                    // Actions 0, 2, 3, 4, 10, 11, 13 and 14 read a request code constant, and 5,
                    // 7, 8 and 9 read a holder's view type, before dismissing.
                    int code = AnimeDetailsActivity.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            // Actions 1, 6, 12, 15, 16 and 17 dismiss with no read at all, the same as the
            // default.
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                {
                    int code = AdDetailsRowList.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 3:
                {
                    int code = AdDetailsRowList.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 4:
                {
                    int code = AdDetailsRowList.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 5:
                {
                    int type = EpisodeAdapter.EpisodeHolder.VIEW_TYPE;
                    this.dialog.dismiss();
                    return;
                }
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                {
                    int type = RowAdapter.RowViewHolder.VIEW_TYPE;
                    this.dialog.dismiss();
                    return;
                }
            case 8:
                {
                    int type = GridAdapter.GridViewHolder.VIEW_TYPE;
                    this.dialog.dismiss();
                    return;
                }
            case 9:
                {
                    int type = EpisodeListAdapter.EpisodeListViewHolder.VIEW_TYPE;
                    this.dialog.dismiss();
                    return;
                }
            case 10:
                {
                    int code = SerieDetailsActivity.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 11:
                {
                    int code = SerieDetailsActivity.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                {
                    int code = SettingsActivity.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 14:
                {
                    int code = SettingsActivity.REQUEST_CODE;
                    this.dialog.dismiss();
                    return;
                }
            case 15:
                this.dialog.dismiss();
                return;
            case 16:
                this.dialog.dismiss();
                return;
            case 17:
                this.dialog.dismiss();
                return;
            // Reached for negative codes or 18 and up; action 42, for example, lands here and
            // dismisses just like action 1.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

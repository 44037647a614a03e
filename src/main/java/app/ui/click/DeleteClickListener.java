/*
 * Confirms removing a MediaItem3 from one of three lists, chosen by kind. Kind 4 removes it from
 * history through the history adapter's repository, kind 5 through ListRemover's repository, and
 * kind 6 online through MyListAdapter. Each case toasts through its adapter's context, and then
 * the dialog closes.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import media.MediaItem3;
import ze.HistoryListAdapter;
import ze.MyListAdapter;
import ze.ListRemover;

/**
 * The confirm button of a removal dialog, by kind: the item leaves its
 * list and the dialog closes.
 */
public final class DeleteClickListener implements View.OnClickListener {

    /**
     * Must be the Holder type that matches kind, or the cast in onClick throws ClassCastException.
     */
    public final Object holder;
    public final MediaItem3 item;
    public final Dialog dialog;
    public final int kind;

    public DeleteClickListener(Object holder, MediaItem3 item, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // Off the watching history.
                HistoryListAdapter history = ((HistoryListAdapter.Holder) holder).outer;
                history.repository.removeHistory(item);
                Toast.makeText(history.context, "Removed from history", Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                // Off the signed-in user's list.
                ListRemover list = ((ListRemover.Holder) holder).outer;
                list.repository.removeFromList(item);
                Toast.makeText(list.context, "Removed from your list", Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                // Off the account's My List, online.
                MyListAdapter list = ((MyListAdapter.Holder) holder).outer;
                list.removeOnline(item);
                Toast.makeText(list.context, "Removed from your list", Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                // An unknown kind throws before dismiss runs, so the dialog stays open.
                throw new IllegalStateException("no click of kind " + kind);
        }
        dialog.dismiss();
    }
}

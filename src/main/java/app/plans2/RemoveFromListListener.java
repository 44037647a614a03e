/*
 * Confirms a removal dialog's choice, by the kind given at construction. For kind 1 the holder is
 * a favorites row and the item a queued media entry, whose id the API is asked to delete from the
 * online list. Any other kind throws on click.
 */
package app.plans2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.favorites.FavoritesAdapter;
import app.model.MediaQueue;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The confirm button of a removal dialog, by kind.
 */
public final class RemoveFromListListener implements View.OnClickListener {

    public final Object holder;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public RemoveFromListListener(Object holder, Object item, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The item leaves the user's online list; the dialog closes once it is asked.
                FavoritesAdapter list = ((FavoritesAdapter.FavoritesHolder) holder).adapter;
                MediaQueue queued = (MediaQueue) item;
                list.apiService.deleteFavoriteOnline(queued.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> Toast.makeText(list.context, "Removed from your list", Toast.LENGTH_SHORT).show(),
                                error -> Toast.makeText(list.context, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show());
                // This runs right after subscribing, not on the result, so the toast for the
                // request's success or error may show after the dialog is gone.
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}

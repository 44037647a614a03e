/*
 * Handles a row's popup-menu click according to the kind fixed at construction. Only kind 9 is
 * handled: its delete item casts holder and item to a download row and a comment model, removes
 * the item from the row's list and returns true to mark the click handled.
 */
package app.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.pandaflix.R;

import app.dialog.click.CommentModel;
import app.dialog.click.DownloadsList;

/**
 * A row's popup menu, by kind.
 */
public final class DownloadMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final Object holder;
    public final Object item;
    public final int kind;

    public DownloadMenuListener(Object holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 9:
                // A download row: its delete takes the download off the list.
                if (menuItem.getItemId() == R.id.action_delete) {
                    ((DownloadsList.DownloadHolder) holder).list.remove((CommentModel) item);
                    return true;
                }
                // Other items of the kind-9 menu return false, which leaves them unhandled here.
                return false;
            default:
                // Any other kind throws on its first click.
                throw new IllegalStateException("no menu of kind " + kind);
        }
    }
}

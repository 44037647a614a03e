/*
 * RxJava Action bound to a row. Action 0 applies the outer list's pending entry through its filter
 * helper, and any other value saves that entry to the helper's queue store. Both read owner.outer
 * when run, so they use whatever entry is pending at that moment, not when the action was built.
 */
package app.ui.handlers;

import io.reactivex.functions.Action;
import app.helpers.AnimeFilterHelper;
import app.model.MediaQueue;

/** Background actions that hand the holder's pending data to its filter helper. */
public final class PostActionRunnable implements Action {

    public final int action;
    public final DetailsRowList.MediaRow owner;

    public PostActionRunnable(DetailsRowList.MediaRow owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only 0 applies the entry; every other code takes the save branch.
        switch (action) {
            case 0: {
                DetailsRowList holder = owner.outer;
                holder.filterHelper.apply(holder.pendingEntry);
                break;
            }
            default: {
                AnimeFilterHelper filter = owner.outer.filterHelper;
                MediaQueue queue = owner.outer.pendingEntry;
                filter.queueStore.save(queue);
                break;
            }
        }
    }
}

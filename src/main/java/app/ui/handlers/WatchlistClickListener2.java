/*
 * Click handler on a details row that either refetches the entry's details or toggles the entry in
 * the watchlist, depending on type. The toggle uses one of two stores. When account sync is 1 and
 * an auth token is present, it calls the remote favorite API and chooses add or remove from the
 * outer list's inWatchlist flag. Otherwise it checks a local watchlist store by id and runs the
 * change on the io scheduler, tracked by the outer list's disposables. In every toggle path the
 * icon changes at once, before the background work finishes.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pandaflix.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import disposables.DisposableContainer;
import app.data.entries.ListItemEntry;
import app.util.helpers.BackgroundWork;
import logging.Logger;
import media.WatchlistEntry;
import repository.MediaRepository;
import scheduling.MainThreadSchedulers;

public final class WatchlistClickListener2 implements View.OnClickListener {

    // 0 reloads the entry's details, any other value toggles the watchlist
    public final int type;

    public final DetailsRowList.MediaRow row;

    public final ListItemEntry listItemEntry;

    public WatchlistClickListener2(DetailsRowList.MediaRow row, ListItemEntry listItemEntry, int type) {
        this.type = type;
        this.row = row;
        this.listItemEntry = listItemEntry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ListItemEntry entry = this.listItemEntry;
                // The id is passed in string form. The fetch runs on the io scheduler, and the
                // result is delivered to a DetailsObserver on the main thread.
                row.outer.detailsRepository.getMediaById(String.valueOf(entry.getId())).subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.main()).subscribe(new DetailsObserver(row));
                return;
            }
            default: {
                ListItemEntry entry = this.listItemEntry;
                // The remote path needs both conditions; sync turned on without a token falls back
                // to the local store.
                if (row.outer.settingsManager.getSettings().getAccountSync() == 1 && row.outer.authManager.getAuth().getToken() != null) {
                    DetailsRowList rowList = row.outer;
                    // The choice follows the stored inWatchlist flag, not the icon, and this
                    // listener never changes that flag itself.
                    if (rowList.inWatchlist) {
                        com.appnext.ads.fullscreen.OnMainThread.observe(rowList.mediaRepository.removeFavorite(String.valueOf(entry.getId())).subscribeOn(Schedulers.io()))
                                .subscribe(new DetailsRowList.MediaRow.RemoveFavoriteObserver(row));
                        // The icon flips before the remove request completes, whatever its result.
                        row.binding.watchlistIcon.setImageResource(R.drawable.ic_add);
                    } else {
                        Logger.DEFAULT.info("Added To Watchlist", new Object[0]);
                        MediaRepository mediaRepository = row.outer.mediaRepository;
                        String id = String.valueOf(entry.getId());
                        com.appnext.ads.fullscreen.OnMainThread.observe(mediaRepository.api.addFavorite(id).subscribeOn(Schedulers.io()))
                                .subscribe(new DetailsRowList.MediaRow.AddFavoriteObserver(row));
                        row.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // Stored on the outer list for both local paths before the background action,
                    // which receives only the row, is scheduled.
                    row.outer.pendingEntry = new WatchlistEntry(String.valueOf(entry.getId()), String.valueOf(entry.getId()), entry.getName(), entry.getImage());
                    // The id is converted to a string and parsed back to an int for the lookup, so
                    // an id outside int range would throw NumberFormatException.
                    if (row.outer.watchlistStore.contains(Integer.parseInt(String.valueOf(entry.getId())))) {
                        Logger.DEFAULT.info("Removed From Watchlist", new Object[0]);
                        DisposableContainer disposableContainer = row.outer.disposables;
                        com.applovin.exoplayer2.a.o_2 removeAction = new com.applovin.exoplayer2.a.o_2(row, 14);
                        // The removal runs as a Completable on the io scheduler, and its
                        // subscription is added to the outer list's disposables, so it can be
                        // disposed along with them.
                        BackgroundWork.subscribeAndAdd(Completable.fromAction(removeAction), Schedulers.io(), disposableContainer);
                        row.binding.watchlistIcon.setImageResource(R.drawable.ic_add);
                        Context context = row.outer.context;
                        Toast.makeText(context, context.getString(R.string.remove_watch_list), Toast.LENGTH_SHORT).show();
                    } else {
                        Logger.DEFAULT.info("Added To Watchlist", new Object[0]);
                        DisposableContainer disposableContainer = row.outer.disposables;
                        // The add mirrors the removal: it is a background Completable tracked in
                        // the same disposables, followed by an immediate icon change and a toast.
                        PostActionRunnable addAction = new PostActionRunnable(row, 1);
                        BackgroundWork.subscribeAndAdd(Completable.fromAction(addAction), Schedulers.io(), disposableContainer);
                        row.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(row.outer.context, R.string.added_to_watchlist, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}

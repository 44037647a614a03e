/*
 * Watchlist toggle for the details screen. Mode 0 flips the item's watchlist state. With favorite
 * sync set to 1 and a user token present, it calls the favorites repository on the io scheduler;
 * otherwise it updates the local watchlist through background completables and shows a toast. In
 * both cases the icon switches as soon as the work is started, not when it finishes. Any other
 * mode only adds the item to the watchlist with the settings token, and ItemObserver handles the
 * result.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.pandaflix.R;

import app.data.entries.ListItemEntry;
import app.data.media.ListItem;
import app.data.repository.FavoriteRepository;
import logging.Logger;
import app.rx.actions.RemoveCallback;
import app.rx.disposables.DisposableGroup;
import app.util.helpers.BackgroundWork;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class WatchlistClickListener implements View.OnClickListener {
    public final AdDetailsRowList.DetailsCallbacks holder;
    public final ListItemEntry entry;
    public final int mode;

    public WatchlistClickListener(AdDetailsRowList.DetailsCallbacks holder, ListItemEntry entry, int type) {
        this.mode = type;
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AdDetailsRowList.DetailsCallbacks callbacks = holder;
                ListItemEntry itemEntry = entry;
                // Signed-in users with online favorites go through the server, others use the local list
                if (callbacks.fragment.settings.getSettings().getFavoriteSync() == 1 && callbacks.fragment.session.getUser().getToken() != null) {
                    // inWatchlist decides add versus remove on this path; this branch reads it but
                    // does not change it.
                    if (callbacks.fragment.inWatchlist) {
                        // The removal is keyed by the id as a string, and RemoveFavoriteObserver
                        // receives the result.
                        com.appnext.ads.fullscreen.OnMainThread.observe(callbacks.fragment.favorites.removeById(String.valueOf(itemEntry.getId())).subscribeOn(Schedulers.io())).subscribe(new RemoveFavoriteObserver(callbacks));
                        // The icon changes right after subscribing, without waiting for the
                        // request to complete.
                        callbacks.viewHolder.icon.setImageResource(R.drawable.ic_add);
                    } else {
                        Logger.DEFAULT.log("Added To Watchlist", new Object[0]);
                        FavoriteRepository repository = callbacks.fragment.favorites;
                        String itemId = String.valueOf(itemEntry.getId());
                        // Adding calls the repository's api object directly with the same string
                        // id, and WatchlistObserver receives the result.
                        com.appnext.ads.fullscreen.OnMainThread.observe(repository.api.addFavorite(itemId).subscribeOn(Schedulers.io())).subscribe(new WatchlistObserver(callbacks));
                        callbacks.viewHolder.icon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // pendingItem is replaced on every local toggle, whether adding or removing;
                    // the id string fills both of its first two fields.
                    callbacks.fragment.pendingItem = new ListItem(String.valueOf(itemEntry.getId()), String.valueOf(itemEntry.getId()), itemEntry.getTitle(), itemEntry.getImage());
                    // The id is turned into a string and parsed back, so contains receives an
                    // Integer; a non-numeric id throws NumberFormatException.
                    if (callbacks.fragment.watchlist.contains(Integer.parseInt(String.valueOf(itemEntry.getId())))) {
                        Logger.DEFAULT.log("Removed From Watchlist", new Object[0]);
                        DisposableGroup titleDisposable = callbacks.fragment.disposables;
                        RemoveCallback subscribers = new RemoveCallback(callbacks, 15);
                        // The removal runs as a Completable on the io scheduler and is tracked in
                        // the fragment's disposable group.
                        BackgroundWork.subscribe(Completable.fromAction(subscribers), Schedulers.io(), titleDisposable);
                        callbacks.viewHolder.icon.setImageResource(R.drawable.ic_add);
                        // The toast appears at once, before the background action completes.
                        Toast.makeText(callbacks.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Logger.DEFAULT.log("Added To Watchlist", new Object[0]);
                        DisposableGroup interval = callbacks.fragment.disposables;
                        com.applovin.exoplayer2.a.h0_2 subscriber = new com.applovin.exoplayer2.a.h0_2(callbacks, 15);
                        // The add action runs the same way as the removal: a Completable on the io
                        // scheduler, tracked in the same disposable group.
                        BackgroundWork.subscribe(Completable.fromAction(subscriber), Schedulers.io(), interval);
                        callbacks.viewHolder.icon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(callbacks.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                AdDetailsRowList.DetailsCallbacks callbacks = holder;
                ListItemEntry itemEntry = entry;
                // This path uses the token from settings, not the session user's token that mode 0
                // checks.
                com.appnext.ads.fullscreen.OnMainThread.observe(callbacks.fragment.watchlist.add(String.valueOf(itemEntry.getId()), callbacks.fragment.settings.getSettings().token).subscribeOn(Schedulers.io()))
                        .subscribe(new AdDetailsRowList.DetailsCallbacks.ItemObserver(callbacks, itemEntry));
                break;
            }
        }
    }
}

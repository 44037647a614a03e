package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pandaflix.R;

import app.completable.ActionCompletable;
import app.schedulers.BackgroundSchedulers;
import disposables.DisposableContainer;
import app.data.entries.ListItemEntry;
import app.util.helpers.DialogLayoutHelper;
import logging.Logger;
import media.WatchlistEntry;
import repository.MediaRepository;
import scheduling.MainThreadSchedulers;

/**
 * Click handler for a list entry. Type 0 reloads the entry's details, and any other type toggles
 * it in the watchlist.
 */
public final class WatchlistClickListener2 implements View.OnClickListener {

    // 0 reloads the entry's details, any other value toggles the watchlist
    public final int type;

    public final PaymentMethodsHolder.EpisodeAdapter episodeAdapter;

    public final ListItemEntry listItemEntry;

    public WatchlistClickListener2(PaymentMethodsHolder.EpisodeAdapter episodeAdapter, ListItemEntry listItemEntry, int i) {
        this.type = i;
        this.episodeAdapter = episodeAdapter;
        this.listItemEntry = listItemEntry;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PaymentMethodsHolder.EpisodeAdapter adapter = this.episodeAdapter;
                ListItemEntry entry = this.listItemEntry;
                // Details are fetched on the worker scheduler and delivered to the observer on the
                // main thread.
                adapter.outer.detailsRepository.getMediaById(String.valueOf(entry.getId())).subscribeOn(BackgroundSchedulers.worker)
                        .observeOn(MainThreadSchedulers.main()).subscribe(new DetailsObserver(adapter));
                return;
            }
            default: {
                PaymentMethodsHolder.EpisodeAdapter adapter = this.episodeAdapter;
                ListItemEntry entry = this.listItemEntry;
                // The remote watchlist is used only when account sync is 1 and an auth token
                // exists. Otherwise the local store is used.
                if (adapter.outer.settingsManager.getSettings().getAccountSync() == 1 && adapter.outer.authManager.getAuth().getToken() != null) {
                    PaymentMethodsHolder paymentMethodsHolder = adapter.outer;
                    // inWatchlist alone decides remove versus add. The icon flips right away,
                    // before the request completes.
                    if (paymentMethodsHolder.inWatchlist) {
                        com.appnext.ads.fullscreen.k_2.d(paymentMethodsHolder.mediaRepository.removeFavorite(String.valueOf(entry.getId())).subscribeOn(BackgroundSchedulers.worker))
                                .subscribe(new PaymentMethodsHolder.EpisodeAdapter.RemoveFavoriteObserver(adapter));
                        adapter.binding.watchlistIcon.setImageResource(R.drawable.ic_add);
                    } else {
                        Logger.DEFAULT.info("Added To Watchlist", new Object[0]);
                        MediaRepository mediaRepository = adapter.outer.mediaRepository;
                        String id = String.valueOf(entry.getId());
                        com.appnext.ads.fullscreen.k_2.d(mediaRepository.api.addFavorite(id).subscribeOn(BackgroundSchedulers.worker))
                                .subscribe(new PaymentMethodsHolder.EpisodeAdapter.AddFavoriteObserver(adapter));
                        adapter.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // Replaced on every local toggle, whichever branch follows. The id fills both
                    // of the first two fields.
                    adapter.outer.u = new WatchlistEntry(String.valueOf(entry.getId()), String.valueOf(entry.getId()), entry.getName(), entry.getImage());
                    // The id is parsed as an int, so a non-numeric id throws
                    // NumberFormatException.
                    if (adapter.outer.watchlistStore.contains(Integer.parseInt(String.valueOf(entry.getId())))) {
                        Logger.DEFAULT.info("Removed From Watchlist", new Object[0]);
                        DisposableContainer disposableContainer = adapter.outer.disposables;
                        com.applovin.exoplayer2.a.o_2 removeAction = new com.applovin.exoplayer2.a.o_2(adapter, 14);
                        // Runs on the worker scheduler and is added to the shared container, so it
                        // can be disposed along with the container.
                        DialogLayoutHelper.subscribeAndAdd(new ActionCompletable(removeAction), BackgroundSchedulers.worker, disposableContainer);
                        adapter.binding.watchlistIcon.setImageResource(R.drawable.ic_add);
                        Context context = adapter.outer.context;
                        Toast.makeText(context, context.getString(R.string.remove_watch_list), Toast.LENGTH_SHORT).show();
                    } else {
                        Logger.DEFAULT.info("Added To Watchlist", new Object[0]);
                        DisposableContainer disposableContainer = adapter.outer.disposables;
                        PostActionRunnable addAction = new PostActionRunnable(adapter, 1);
                        DialogLayoutHelper.subscribeAndAdd(new ActionCompletable(addAction), BackgroundSchedulers.worker, disposableContainer);
                        adapter.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(adapter.outer.context, R.string.added_to_watchlist, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}

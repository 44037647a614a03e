/*
 * Observer for the watchlist add request: each emitted result shows a fixed toast on the owner's
 * context, while subscription, errors and completion are ignored.
 */
package app.ui.handlers;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResult;

/**
 * WatchlistObserver — ResultObserver that shows an "Added To Watchlist"
 * toast once the watchlist add call returns a result.
 */
public final class WatchlistObserver implements ResultObserver {

    public final AdDetailsRowList.DetailsCallbacks owner;

    public WatchlistObserver(AdDetailsRowList.DetailsCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onNext(@NotNull Object data) {
        // The result's contents are not read; any emitted value gives the same message.
        WatchlistResult result = (WatchlistResult) data;
        Toast.makeText(owner.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Listens to a remove-favourite request: each onNext clears the owner's fragment inWatchlist flag
 * and shows a short toast, whatever the emitted value. Errors, subscription and completion do
 * nothing, so a failed removal keeps the flag as it was and shows no message.
 */
package app.ui.handlers;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The server removed a row's favourite: the row is no longer in the watchlist.
 */
public final class RemoveFavoriteObserver implements Observer<Object> {

    public final AdDetailsRowList.DetailsCallbacks owner;

    public RemoveFavoriteObserver(AdDetailsRowList.DetailsCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object result) {
        owner.fragment.inWatchlist = false;
        Toast.makeText(owner.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Observes the removal of a favourites row from the server list and tells the user the outcome
 * with a toast in the row's fragment context; subscribing and completing do nothing.
 */
package favorites;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.PlaybackUtils;
import watchlist.WatchlistResult;

/**
 * A favourites row's removal: says it was removed, or the error.
 */
public final class FavoritesCallback implements Observer<WatchlistResult> {

    public final FavoritesFragment.FavoritesHolder holder;

    public FavoritesCallback(FavoritesFragment.FavoritesHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResult result) {
        PlaybackUtils.showToast(holder.outer.context, "Removed from favorites");
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null error message into the text "null".
        PlaybackUtils.showToast(holder.outer.context, String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

package app.ui.click;

import android.widget.Toast;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResult;

/**
 * Tells the anime screen's user the server's answer to the online favourite change.
 */
public final class FavoriteAddedObserver implements Observer<WatchlistResult> {

    public final AnimeDetailsActivity activity;

    public FavoriteAddedObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResult result) {
        Toast.makeText(activity, "Added To Favorites", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}

package app.ui.click;

import android.widget.Toast;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResult;

/**
 * Observer for a watchlist result. Only success is acted on, with a short toast and a
 * log line. Subscription, completion and errors are ignored.
 */
public final class WatchlistObserver implements dk.j_2 {
    public final AnimeDetailsActivity activity;

    public WatchlistObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(@NotNull Object object) {
        WatchlistResult watchlistResult = (WatchlistResult) object;
        Toast.makeText(this.activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        Object[] objectArray = new Object[0];
        kv.DebugLog.INSTANCE.debug("Added To Watchlist", objectArray);
    }

    @Override
    public final void b(@NotNull ek.b_2 disposable) {}

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(@NotNull Throwable e) {}
}

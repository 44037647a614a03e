/*
 * Result observer for a watchlist removal that shows a short confirmation toast on the details
 * activity for each result; subscription, completion and errors have no effect.
 */
package app.streaming;

import android.widget.Toast;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import subscribers.ResultObserver;

import disposables.ResourceHandle;

import org.jetbrains.annotations.NotNull;

import watchlist.WatchlistResult;

public final class WatchlistSubscriber implements ResultObserver {

    public final StreamingetailsActivity activity;

    public WatchlistSubscriber(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NotNull Object value) {
        // Each value must be a WatchlistResult or the cast throws; its contents do not change the
        // message.
        WatchlistResult result = (WatchlistResult) value;
        Toast.makeText(activity,"Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(@NotNull ResourceHandle handle) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }
}

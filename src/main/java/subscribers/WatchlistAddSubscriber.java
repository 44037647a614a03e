/*
 * Observer of the add-to-watchlist request that shows a short, fixed toast on the details activity
 * for each emitted item.
 */
package subscribers;

import android.widget.Toast;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import disposables.ResourceHandle;
import media.MediaItem3;

/**
 * The answer to adding the stream to the online favourites: each result shows the add toast.
 */
public final class WatchlistAddSubscriber implements ResultObserver {

    public final StreamingetailsActivity activity;
    public final MediaItem3 stream;

    public WatchlistAddSubscriber(StreamingetailsActivity activity, MediaItem3 stream) {
        this.activity = activity;
        this.stream = stream;
    }

    @Override
    public void onNext(@NotNull Object o) {
        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * The handle is not kept, so this subscriber cannot cancel the request.
     */
    @Override
    public void onSubscribe(@NotNull ResourceHandle d) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Errors and completion show nothing, and only onNext gives the user feedback.
     */
    @Override
    public void onError(@NotNull Throwable throwable) {
    }
}

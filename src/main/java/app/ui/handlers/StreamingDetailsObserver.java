package app.ui.handlers;

import android.content.Intent;

import app.disposables.SubscriptionHandle;
import media.MediaItem3;
import app.reactive.ResultObserver;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Observer that opens the streaming details screen for the item a lookup delivers. Start,
 * completion and error events are ignored.
 */
public final class StreamingDetailsObserver implements ResultObserver {
    public final DetailsRowList.MediaRow host;

    public StreamingDetailsObserver(final DetailsRowList.MediaRow row) {
        this.host = row;
    }

    /**
     * res must be a MediaItem3 or the cast throws ClassCastException. The item travels under the
     * "movie" extra key, so MediaItem3 must be storable in an Intent.
     */
    @Override
    public void onResult(@NotNull final Object res) {
        final MediaItem3 media = (MediaItem3)res;
        final Intent intent = new Intent(this.host.outer.context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        this.host.outer.context.startActivity(intent);
    }

    @Override
    public void onStart(@NotNull final SubscriptionHandle disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull final Throwable throwable) {
    }
}

package app.ui.handlers;

import android.content.Intent;

import app.disposables.SubscriptionHandle;
import media.MediaItem3;
import app.reactive.ResultObserver;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Observer that opens the series details screen for the item a lookup delivers. Only onResult
 * acts.
 */
public final class SerieDetailsObserver implements ResultObserver {
    public final PromptRowAdapter.PromptRowHolder host;

    /** Opens the serie from a featured row, in the row's context. */
    public SerieDetailsObserver(FeaturedAdapter.ViewHolder row) {
        this(new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(row.outer.context)));
    }

    public SerieDetailsObserver(final PromptRowAdapter.PromptRowHolder holder) {
        this.host = holder;
    }

    /**
     * res must be a MediaItem3 or the cast throws. It travels under the "movie" key, the same key
     * StreamingDetailsObserver uses.
     */
    @Override
    public void onResult(@NotNull final Object res) {
        final MediaItem3 media = (MediaItem3)res;
        final Intent intent = new Intent(this.host.outer.context, SerieDetailsActivity.class);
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

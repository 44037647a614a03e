package app.ui.handlers;

import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem3;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Observer that opens the series details screen for the item a lookup delivers. Only onNext
 * acts.
 */
public final class SerieDetailsObserver implements Observer<Object> {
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
    public void onNext(@NotNull final Object res) {
        final MediaItem3 media = (MediaItem3)res;
        final Intent intent = new Intent(this.host.outer.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        this.host.outer.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull final Throwable throwable) {
    }
}

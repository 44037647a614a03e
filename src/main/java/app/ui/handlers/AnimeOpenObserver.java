/*
 * Opens AnimeDetailsActivity for a MediaItem3 delivered to onResult, putting the item in the
 * "movie" extra and starting it from the context reached through a StreamingAdapter holder.
 * Subscription, completion and errors are ignored, so the screen opens only when a result arrives.
 */
package app.ui.handlers;

import android.content.Intent;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem3;
import ek.b_2;
import observers.ResultObserver;

public final class AnimeOpenObserver implements ResultObserver<MediaItem3> {
    public final StreamingAdapter.ViewHolder outer;

    public AnimeOpenObserver(StreamingAdapter.ViewHolder outer) {
        this.outer = outer;
    }

    /** For a reviews row: the anime opens from the row's list. */
    public AnimeOpenObserver(MovieReviewsAdapter.MovieReviewsHolder holder) {
        // The reviews adapter's context is wrapped in a holder of a new StreamingAdapter, so that
        // onResult finds it through the same outer.outer.context chain as the main constructor.
        this(new StreamingAdapter.StreamingHolder(new StreamingAdapter(holder.outer.context)));
    }

    @Override
    public final void onResult(@NotNull MediaItem3 value) {
        Intent detailsIntent = new Intent(outer.outer.context, AnimeDetailsActivity.class);
        detailsIntent.putExtra("movie", value);
        outer.outer.context.startActivity(detailsIntent);
    }

    @Override
    public final void onSubscribed(@NotNull b_2 disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}

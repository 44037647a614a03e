/*
 * Opens AnimeDetailsActivity for the MediaItem3 delivered to onResult, with the item in the
 * "movie" extra, using the context of the FeaturedAdapter that owns the holder. Subscription,
 * completion and errors are ignored, so a failed load opens nothing.
 */
package app.ui.handlers;

import android.content.Intent;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem3;
import ek.b_2;
import observers.ResultObserver;

public final class AnimeDetailsObserver implements ResultObserver<MediaItem3> {
    public final FeaturedAdapter.ViewHolder outer;

    public AnimeDetailsObserver(FeaturedAdapter.ViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public final void onResult(@NotNull MediaItem3 value) {
        // The context is reached through the holder's adapter, so the holder must still belong to
        // an adapter whose context was set.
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

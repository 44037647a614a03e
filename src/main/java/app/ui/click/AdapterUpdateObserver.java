/*
 * Fills a comments adapter from a CommentsResponse, replacing its items and redrawing the whole
 * list through the holder's outer object. Only onNext acts; subscription, completion and errors
 * leave the adapter as it was.
 */
package app.ui.click;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import observers.ResultObserver;
import comments.CommentsResponse;

public final class AdapterUpdateObserver implements ResultObserver {
    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;

    public AdapterUpdateObserver(AnimeEpisodesAdapter.AnimeEpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(Object o) {
        CommentsResponse gson = ((CommentsResponse) o);
        // The emitted value must be a CommentsResponse; the context, auth manager and media
        // repository travel with the comments into setItems.
        holder.outer.commentsAdapter.setItems(gson.getComments(), holder.outer.context, holder.outer.authManager, holder.outer.mediaRepository);
        holder.outer.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        // NO-OPERATION
    }

    @Override
    public final void onComplete() {
        // NO-OPERATION
    }

    @Override
    public final void onError(Throwable e) {
        // NO-OPERATION
    }

}

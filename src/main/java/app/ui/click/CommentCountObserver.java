/*
 * Updates an anime details screen with its comment count once a comments response arrives. On a
 * non-empty list the count text becomes the comment_size_views string followed by the size
 * formatted through PlaybackUtils.formatCount; an empty list hides the whole comments layout.
 * Subscription, completion and errors leave the screen unchanged.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.view.View;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import reactive.ResultObserver;
import comments.CommentsResponse;
import util.PlaybackUtils;

public final class CommentCountObserver implements ResultObserver {
    public final AnimeDetailsActivity activity;

    public CommentCountObserver(AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object value) {
        CommentsResponse response = (CommentsResponse) value;
        if (!response.getComments().isEmpty()) {
            // The string resource and the formatted count are joined directly, with no separator
            // added here.
            this.activity.binding.commentsCountText.setText(this.activity.getString(R.string.comment_size_views) + PlaybackUtils.formatCount(Integer.valueOf(response.getComments().size())));
        } else {
            this.activity.binding.commentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }
}

package app.ui.handlers;

import com.appnext.core.callbacks.OnAdError;

import util.PlaybackUtils;

/** Appnext's rewarded ad of a latest-section row failed: the user is told why. */
public final class AppnextErrorCallback implements OnAdError {

    public final MovieReviewsAdapter.MovieReviewsHolder holder;
    public final int kind;

    public AppnextErrorCallback(MovieReviewsAdapter.MovieReviewsHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void adError(String error) {
        PlaybackUtils.showAdError(holder.owner.context, error);
    }
}

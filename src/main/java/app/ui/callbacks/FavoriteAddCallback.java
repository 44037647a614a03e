/*
 * Observes the server's answer to an add-to-favourites request from the serie screen. The
 * subscription joins the activity's disposables, a result shows a fixed toast, and an error shows
 * its message.
 */
package app.ui.callbacks;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.PlaybackUtils;
import watchlist.WatchlistResult;

/**
 * Answer of the serie screen's online favourite request: tells the user once the server took it.
 */
public final class FavoriteAddCallback implements Observer<WatchlistResult> {

    public final SerieDetailsActivity activity;

    public FavoriteAddCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Joining activity.disposables lets the activity cancel this request along with its
        // others.
        activity.disposables.add(d);
    }

    @Override
    public void onNext(WatchlistResult result) {
        PlaybackUtils.showToast(activity.getApplicationContext(), "Added to favorites");
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" rather than passing null to the
        // toast.
        PlaybackUtils.showToast(activity.getApplicationContext(), String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

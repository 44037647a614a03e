/*
 * Handles the end of a movie. When the detail arrives, movieOf picks the movie to offer, and
 * showUpNext puts it in the up-next overlay. Unlike the end-of-episode observers, it never
 * finishes the activity: whatever movieOf returns goes straight to the overlay. Errors go to the
 * error LiveData.
 */
package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import mediadetail.MediaDetail;

/**
 * The next movie at the end of a movie: it goes in the up-next overlay.
 */
public final class UpNextMovieObserver implements SingleObserver<MediaDetail> {

    public final EasyPlexMainPlayer activity;

    public UpNextMovieObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaDetail value) {
        activity.showUpNext(activity.movieOf(value));
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

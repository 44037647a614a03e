/*
 * Fills the movies panel's list with the player list that arrives as a one-shot RxJava result,
 * tagged "movie". The subscription joins the view model's composite disposable, so it is disposed
 * together with the player's other requests. A failure does not touch the panel; it is posted to
 * the view model's error LiveData.
 */
package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import yc.MediaListResponse;

/**
 * The player list for the movies panel: its movies become the panel's choices.
 */
public final class MovieListObserver implements SingleObserver<MediaListResponse> {

    public final EasyPlexMainPlayer activity;

    public MovieListObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaListResponse value) {
        activity.showPlayerList(activity.binding.moviesList, value, "movie");
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

/*
 * Handles the end of a serie episode. The serie's detail goes through nextEpisodeOf with the tag
 * "1", and the result is shown in the up-next overlay rather than played at once. No null check is
 * made here. The subscription joins the view model's disposables, and errors go to the error
 * LiveData.
 */
package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import mediadetail.MediaDetail;

/**
 * The serie at the end of an episode: its next episode goes in the up-next overlay.
 */
public final class UpNextObserver implements SingleObserver<MediaDetail> {

    public final EasyPlexMainPlayer activity;

    public UpNextObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaDetail value) {
        activity.showUpNext(activity.nextEpisodeOf(value, "1"));
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

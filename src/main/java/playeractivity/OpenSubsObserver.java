/*
 * Receives the external subtitle search results for a movie as a one-shot list and passes them
 * unchanged to showSubtitles, which fills the subtitles panel. The subscription joins the view
 * model's composite disposable. A failed search leaves the panel as it was and posts the error to
 * the view model's error LiveData.
 */
package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.List;

import subtitledata.Subtitle;

/**
 * The external subtitle search for a movie: the subtitles panel offers what it found.
 */
public final class OpenSubsObserver implements SingleObserver<List<Subtitle>> {

    public final EasyPlexMainPlayer activity;

    public OpenSubsObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(List<Subtitle> value) {
        activity.showSubtitles(value);
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

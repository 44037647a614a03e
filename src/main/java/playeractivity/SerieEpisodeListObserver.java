package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import yc.MediaListResponse;

/**
 * The player list for the episodes panel of a serie: its serie episodes become the panel's choices.
 */
public final class SerieEpisodeListObserver implements SingleObserver<MediaListResponse> {

    public final EasyPlexMainPlayer activity;

    public SerieEpisodeListObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaListResponse value) {
        activity.showEpisodes(value, "serie");
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import yc.MediaListResponse;

/**
 * The player list for the episodes panel of an anime: its anime episodes become the panel's choices.
 */
public final class AnimeEpisodeListObserver implements SingleObserver<MediaListResponse> {

    public final EasyPlexMainPlayer activity;

    public AnimeEpisodeListObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaListResponse value) {
        activity.showEpisodes(value, "anime");
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

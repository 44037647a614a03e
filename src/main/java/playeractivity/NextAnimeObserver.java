/*
 * Decides what follows an anime episode once the anime's detail arrives as a one-shot result.
 * nextEpisodeOf, called with the "anime" tag, picks the episode after the one that played. The
 * subscription joins the view model's disposables, and errors go to its error LiveData.
 */
package playeractivity;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import mediadetail.MediaDetail;
import mediainfo.PlayerMedia;

/**
 * The anime, on finishing an episode: its next episode plays, or the player closes after the last one.
 */
public final class NextAnimeObserver implements SingleObserver<MediaDetail> {

    public final EasyPlexMainPlayer activity;

    public NextAnimeObserver(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.playerViewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(MediaDetail value) {
        PlayerMedia next = activity.nextEpisodeOf(value, "anime");
        // A null result means no episode follows, so the activity finishes instead of playing;
        // this is how the player closes after the last episode.
        if (next != null) {
            activity.play(next);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.playerViewModel.errorLiveData.setValue(e);
    }
}

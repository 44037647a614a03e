package callbacks;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import app.plans2.SwitchObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import media.EpisodeSection;
import responses.PlaybackProgress;

/**
 * The server's progress for the episode to resume, shown as the resume section's progress;
 * without an answer the progress stays hidden.
 */
public final class DetailsCallback implements SingleObserver<PlaybackProgress> {

    public final SerieDetailsActivity activity;
    public final EpisodeSection episode;

    public DetailsCallback(SerieDetailsActivity activity, EpisodeSection episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.disposables.add(disposable);
    }

    @Override
    public void onSuccess(PlaybackProgress progress) {
        new SwitchObserver(activity, episode, 4).onChanged(progress);
    }

    @Override
    public void onError(Throwable error) {
        new SwitchObserver(activity, episode, 4).onChanged(null);
    }
}

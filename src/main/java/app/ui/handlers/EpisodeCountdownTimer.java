package app.ui.handlers;

import android.app.Dialog;
import android.os.CountDownTimer;

import media.MediaItem3;

/**
 * The web ad's countdown before a movie plays: after 10 s the ad closes and the movie plays.
 */
public final class EpisodeCountdownTimer extends CountDownTimer {

    public final ResponseObserver observer;
    public final Dialog dialog;
    public final MediaItem3 movie;

    public EpisodeCountdownTimer(ResponseObserver observer, Dialog dialog, MediaItem3 movie) {
        super(10000, 1000);
        this.observer = observer;
        this.dialog = dialog;
        this.movie = movie;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        observer.owner.this$0.countdown = null;
        observer.owner.playEpisode(movie);
    }
}

package app.countdown;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

import media.MediaItem3;

/**
 * The web ad's countdown before a movie downloads: after 10 s the ad closes and the download starts.
 */
public final class AdUnlockCountdown extends CountDownTimer {

    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem3 movie;

    public AdUnlockCountdown(MovieDetailsActivity activity, Dialog dialog, MediaItem3 movie) {
        super(10000, 1000);
        this.activity = activity;
        this.dialog = dialog;
        this.movie = movie;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.countDownTimer = null;
        activity.startDownload(movie);
    }
}

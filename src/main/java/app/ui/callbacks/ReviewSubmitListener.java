/*
 * Handles the review dialog's submit button. It reads the four seek bars, turns them into one
 * rating string with util.Tools.formatRating, and posts that string for the serie together with
 * the token manager's authorization value. The request runs on the IO scheduler, answers on the
 * main thread, and its subscription joins the activity's disposables. On success the user gets a
 * toast and the dialog closes. On failure the error is toasted and the dialog stays open so the
 * user can submit again.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem3;

/**
 * The review dialog's submit: sends the serie's rating (the four bars' mean) and closes the dialog
 * once the server has it.
 */
public final class ReviewSubmitListener implements View.OnClickListener {

    public final SerieDetailsActivity activity;
    public final MediaItem3 serie;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motion;
    public final BubbleSeekBar music;
    public final Dialog dialog;

    public ReviewSubmitListener(SerieDetailsActivity activity, MediaItem3 serie, BubbleSeekBar story,
            BubbleSeekBar characters, BubbleSeekBar motion, BubbleSeekBar music, Dialog dialog) {
        this.activity = activity;
        this.serie = serie;
        this.story = story;
        this.characters = characters;
        this.motion = motion;
        this.music = music;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This is the same formatRating call, with the same false flag, that StoryRatingListener
        // uses for the live label, so the value sent matches the value the user saw.
        String rating = util.Tools.formatRating(story.getProgressFloat(), characters.getProgressFloat(),
                motion.getProgressFloat(), music.getProgressFloat(), false);
        // Adding the subscription to activity.disposables lets it be cleared together with the
        // activity's other requests.
        activity.disposables.add(kd.ApiClient.getInstance()
                .postSerieReview(serie.getId(), rating, activity.tokenManager.authorization())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Toast.makeText(activity, "Review sent", Toast.LENGTH_SHORT).show();
                    // The dialog closes only in the success branch; the error branch leaves it
                    // open with the bars as set.
                    dialog.dismiss();
                }, error -> Toast.makeText(activity, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show()));
    }
}

/*
 * Handles the outcome of submitting a review from an anime details screen. On success it dismisses
 * the dialog, shows the review_sent toast, requests fresh details for the reviewed item's id and
 * observes detailsData through a SwitchingObserver built with 1, then marks the details as changed
 * and calls updateDetails. On error the throwable's message is shown in a short toast; subscribe
 * and complete do nothing.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.bindings.SwitchingObserver;
import io.reactivex.disposables.Disposable;
import media.MediaItem3;
import reactive.ResultObserver;
import submissions.SubmitResponse;

public final class ReviewSentObserver implements ResultObserver {
    public final AnimeDetailsActivity activity;
    public final Dialog dialog;
    public final MediaItem3 request;

    public ReviewSentObserver(AnimeDetailsActivity activity, Dialog dialog, MediaItem3 request) {
        this.activity = activity;
        this.dialog = dialog;
        this.request = request;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object value) {
        SubmitResponse response = (SubmitResponse) value;
        this.dialog.dismiss();
        Toast.makeText(this.activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        this.activity.viewModel.getDetails(this.request.getId());
        this.activity.viewModel.detailsData.observe(this.activity, new SwitchingObserver(this.activity, 1));
        // The flag is set before updateDetails, so that call runs with detailsChanged already
        // true.
        this.activity.detailsChanged = true;
        this.activity.updateDetails();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

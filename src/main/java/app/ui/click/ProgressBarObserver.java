/*
 * Shows how far an episode has been watched on its row when a stored watch progress arrives. When
 * the progress belongs to this episode and to the adapter's anime, onNext shows the bar at the
 * watched percentage and a text with the time left. Any other progress resets the bar to 0 and
 * hides both views. The other callbacks do nothing.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import androidx.appcompat.app.ProgressTimes;

import io.reactivex.disposables.Disposable;
import episodes.Episode;
import history.WatchProgress;
import reactive.ResultObserver;
import util.PlaybackUtils;

public final class ProgressBarObserver implements ResultObserver {

    public final AnimeEpisodesAdapter.AnimeEpisodeHolder owner;
    public final Episode session;

    public ProgressBarObserver(AnimeEpisodesAdapter.AnimeEpisodeHolder owner, Episode session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object value) {
        WatchProgress it = (WatchProgress) value;
        // A progress without a known duration (missing or 0) has no share to show and counts as
        // non-matching.
        if (it.getEpisodeId() != null && it.getPosition() != null && it.getDuration() != null && it.getDuration() > 0
                && it.getEpisodeId().equals(String.valueOf(this.session.getId()))
                && PlaybackUtils.keyFor(this.owner.adapter.animeId).equals(it.getKey())) {
            // The percent is position * 100 / duration in double arithmetic, truncated when set;
            // e.g. position 30 of duration 120 gives 25.0, so the bar shows 25.
            double progress = it.getPosition().intValue() * 100.0 / it.getDuration().intValue();

            this.owner.binding.progressBar.setVisibility(View.VISIBLE);
            this.owner.binding.progressBar.setProgress((int) progress);
            // The remaining time comes from ProgressTimes.timeLeft with the duration and is
            // formatted by PlaybackUtils.formatTime with true.
            this.owner.binding.progressText.setText(PlaybackUtils.formatTime(ProgressTimes.timeLeft(it, it.getDuration().intValue()), true));
            this.owner.binding.progressText.setVisibility(View.VISIBLE);
        } else {
            this.owner.binding.progressBar.setProgress(0);
            this.owner.binding.progressBar.setVisibility(View.GONE);
            this.owner.binding.progressText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable error) {
    }
}

/*
 * Keeps an episode row's progress views in step with a LiveData stream of playback progress. Each
 * change either shows the bar, its layout, the time-left text and the remaining layout for a
 * progress that matches this episode and the adapter's anime, or resets the bar to 0 and hides all
 * four views. A null value is hidden the same way a non-matching one is, so a row that stops
 * matching drops the earlier display.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ProgressTimes;
import androidx.lifecycle.Observer;

import episodes.Episode;
import responses.PlaybackProgress;
import util.PlaybackUtils;

public final class ProgressObserver implements Observer {
    public final AnimeEpisodesAdapter.AnimeEpisodeHolder holder;
    public final Episode episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView progressText;
    public final LinearLayout remainingLayout;

    public ProgressObserver(AnimeEpisodesAdapter.AnimeEpisodeHolder animeEpisodeHolder, Episode episode2, ProgressBar progressBar2, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2) {
        this.holder = animeEpisodeHolder;
        this.episode = episode2;
        this.progressBar = progressBar2;
        this.progressLayout = linearLayout;
        this.progressText = textView;
        this.remainingLayout = linearLayout2;
    }

    @Override
    public final void onChanged(Object value) {
        PlaybackProgress progress = (PlaybackProgress) value;
        // LiveData can deliver null; that case goes to the outer else, which hides everything just
        // as a mismatch does.
        if (progress != null) {
            // The null checks run before equals. The episode id is compared as a string, and the
            // key check keeps another anime's progress for the same episode id off this row. A
            // progress without a known duration (missing or 0) counts as non-matching.
            if (progress.getEpisodeId() != null && progress.getPosition() != null
                    && progress.getDuration() != null && progress.getDuration() > 0
                    && progress.getEpisodeId().equals(String.valueOf(episode.getId()))
                    && PlaybackUtils.keyFor(holder.adapter.animeId).equals(progress.getKey())) {
                // Worked example: position 45 and duration 180 give 45 * 100.0 / 180 = 25.0; the
                // int cast then drops any fraction, so 33.9 would show as 33.
                double percent = progress.getPosition().intValue() * 100.0 / progress.getDuration().intValue();
                progressBar.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) percent);
                // Time left is computed by ProgressTimes.timeLeft from the progress and its
                // duration and shown through PlaybackUtils.formatTime with true.
                progressText.setText(PlaybackUtils.formatTime(ProgressTimes.timeLeft(progress, progress.getDuration().intValue()), true));
                progressText.setVisibility(View.VISIBLE);
                remainingLayout.setVisibility(View.VISIBLE);
            } else {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                remainingLayout.setVisibility(View.GONE);
            }
        } else {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            remainingLayout.setVisibility(View.GONE);
        }
    }
}

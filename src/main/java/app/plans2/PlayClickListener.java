package app.plans2;

import android.view.View;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;
import util.PlaybackUtils;

/**
 * The resume button of a serie: plays the episode the user is in the middle of. kind only tells
 * the callers apart.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final SerieDetailsActivity activity;
    public final MediaItem3 serie;
    public final EpisodeSection episode;

    public PlayClickListener(SerieDetailsActivity activity, MediaItem3 serie, EpisodeSection episode, int kind) {
        this.activity = activity;
        this.serie = serie;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {
        PlaybackUtils.startPlayer(activity, serie, episode.getLink(), -1);
    }
}

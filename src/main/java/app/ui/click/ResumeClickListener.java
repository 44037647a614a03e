package app.ui.click;

import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The anime screen's resume button: resolves the episode the user stopped in, which then plays. kind
 * only tells the callers apart.
 */
public final class ResumeClickListener implements View.OnClickListener {

    public final AnimeDetailsActivity activity;
    public final MediaItem3 anime;
    public final EpisodeSection section;

    public ResumeClickListener(AnimeDetailsActivity activity, MediaItem3 anime, EpisodeSection section, int kind) {
        this.activity = activity;
        this.anime = anime;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        activity.callbacks.resolve(section, anime, true);
    }
}

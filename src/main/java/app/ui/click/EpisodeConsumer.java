package app.ui.click;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import io.reactivex.functions.Consumer;
import media.EpisodeSection;
import responses.PlaybackProgress;

/**
 * The fetched watch progress of the anime's resumed episode, shown in its resume block.
 */
public final class EpisodeConsumer implements Consumer<PlaybackProgress> {

    public final AnimeDetailsActivity activity;
    public final EpisodeSection section;

    public EpisodeConsumer(AnimeDetailsActivity activity, EpisodeSection section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public void accept(PlaybackProgress progress) {
        activity.showResumeProgress(section, progress);
    }
}

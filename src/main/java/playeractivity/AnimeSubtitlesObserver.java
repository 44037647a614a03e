package playeractivity;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import subtitledata.SubtitlesData;

/**
 * The subtitles of the anime episode that plays (kind 0): the subtitles panel offers them.
 */
public final class AnimeSubtitlesObserver implements Observer<SubtitlesData> {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public AnimeSubtitlesObserver(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(SubtitlesData value) {
        activity.showSubtitles(value.getSubtitles());
    }
}

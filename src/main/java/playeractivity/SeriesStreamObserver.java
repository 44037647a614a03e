package playeractivity;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import subtitledata.SubtitlesData;

/**
 * The subtitles of the serie episode that plays (kind 0): the subtitles panel offers them.
 */
public final class SeriesStreamObserver implements Observer<SubtitlesData> {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public SeriesStreamObserver(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(SubtitlesData value) {
        activity.showSubtitles(value.getSubtitles());
    }
}

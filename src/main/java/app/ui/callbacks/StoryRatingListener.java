/*
 * Keeps the review dialog's rating label current. Whenever BubbleSeekBar calls a(), the four bars'
 * current values go through util.Tools.formatRating and the byteen string resource is appended.
 * The b() and c() callbacks are empty.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Keeps the review dialog's rating label in step with its four seek bars: their mean, out of ten.
 */
public final class StoryRatingListener implements BubbleSeekBar.k_2 {

    public final SerieDetailsActivity activity;
    public final TextView label;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motion;
    public final BubbleSeekBar music;

    public StoryRatingListener(SerieDetailsActivity activity, TextView label, BubbleSeekBar story, BubbleSeekBar characters,
            BubbleSeekBar motion, BubbleSeekBar music) {
        this.activity = activity;
        this.label = label;
        this.story = story;
        this.characters = characters;
        this.motion = motion;
        this.music = music;
    }

    @Override
    public void a() {
        // This matches the call and flag in ReviewSubmitListener, so the label always shows the
        // string a submit would send, followed by the byteen text.
        label.setText(util.Tools.formatRating(story.getProgressFloat(), characters.getProgressFloat(),
                motion.getProgressFloat(), music.getProgressFloat(), false) + activity.getString(R.string.byteen));
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}

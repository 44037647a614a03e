/*
 * Keeps a score label in step with four seek bars. When the bar library calls a(), the four float
 * progress values are combined by Tools.formatRating, and a string resource read through the
 * activity is appended. b() and c() do nothing.
 */
package app.ui.click;

import android.widget.TextView;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

public final class ProgressLabelListener implements BubbleSeekBar.k_2 {
    public final AnimeDetailsActivity activity;
    public final TextView label;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motion;
    public final BubbleSeekBar music;

    public ProgressLabelListener(final AnimeDetailsActivity activity, final TextView label, final BubbleSeekBar story,
                          final BubbleSeekBar characters, final BubbleSeekBar motion, final BubbleSeekBar music) {
        this.activity = activity;
        this.label = label;
        this.story = story;
        this.characters = characters;
        this.motion = motion;
        this.music = music;
    }

    @Override
    public void b() {

    }

    @Override
    public void a() {
        // The bars are passed to formatRating in the order story, characters, motion, music, with
        // the flag set to false.
        label.setText(util.Tools.formatRating(story.getProgressFloat(), characters.getProgressFloat(), motion.getProgressFloat()
                , music.getProgressFloat(), false) + activity.getString(R.string.byteen));
    }

    @Override
    public void c() {

    }
}

/*
 * Does the same label update as the activity-based listener but with a fixed suffix. When a() is
 * called, the four bars' float progress values are formatted by Tools.formatRating and "/10" is
 * appended, so no Context is needed. b() and c() do nothing.
 */
package app.ui.click;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

public final class ScoreLabelListener implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar story;
    public final BubbleSeekBar characters;
    public final BubbleSeekBar motion;
    public final BubbleSeekBar music;

    public ScoreLabelListener(final TextView label, final BubbleSeekBar story,
                       final BubbleSeekBar characters, final BubbleSeekBar motion,
                       final BubbleSeekBar music) {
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
        // The text is rebuilt from all four bars on every call.
        label.setText(util.Tools.formatRating(story.getProgressFloat(), characters.getProgressFloat(), motion.getProgressFloat()
                , music.getProgressFloat(), false) + "/10");
    }

    @Override
    public void c() {

    }
}

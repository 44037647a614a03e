package app.ui.click;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

/**
 * The same as ProgressLabelListener, except that it appends a fixed "/10" and so needs no activity
 * for a string resource.
 */
public final class ScoreLabelListener implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar bar1;
    public final BubbleSeekBar bar2;
    public final BubbleSeekBar bar3;
    public final BubbleSeekBar bar4;

    public ScoreLabelListener(final TextView label, final BubbleSeekBar bar1,
                       final BubbleSeekBar bar2, final BubbleSeekBar bar3,
                       final BubbleSeekBar bar4) {
        this.label = label;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.bar3 = bar3;
        this.bar4 = bar4;
    }

    @Override
    public void b() {

    }

    @Override
    public void a() {
        // All four bars feed one rating, and the last formatRating argument is always false.
        label.setText(util.Tools.formatRating(bar1.getProgressFloat(), bar2.getProgressFloat(), bar3.getProgressFloat()
                , bar4.getProgressFloat(), false) + "/10");
    }

    @Override
    public void c() {

    }
}

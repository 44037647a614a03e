package app.ui.click;

import android.widget.TextView;

import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Keeps a label in step with four seek bars. The text is one rating built from all four bars,
 * followed by a string resource fetched from the activity.
 */
public final class ProgressLabelListener implements BubbleSeekBar.k_2 {
    public final AnimeDetailsActivity activity;
    public final TextView label;
    public final BubbleSeekBar bar1;
    public final BubbleSeekBar bar2;
    public final BubbleSeekBar bar3;
    public final BubbleSeekBar bar4;

    public ProgressLabelListener(final AnimeDetailsActivity activity, final TextView label, final BubbleSeekBar bar1,
                          final BubbleSeekBar bar2, final BubbleSeekBar bar3, final BubbleSeekBar bar4) {
        this.activity = activity;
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
        // All four bars are read on every call, so moving any one bar recomputes the whole value.
        // The last formatRating argument is always false here.
        label.setText(util.Tools.formatRating(bar1.getProgressFloat(), bar2.getProgressFloat(), bar3.getProgressFloat()
                , bar4.getProgressFloat(), false) + activity.getString(R.string.byteen));
    }

    @Override
    public void c() {

    }
}

package episodelist;

import android.content.Context;

/**
 * A season's episode list under the name the cast quality list reads (rows: EpisodeViewHolder).
 */
public class EpisodeAdapter extends app.ui.handlers.EpisodeAdapter {

    public EpisodeAdapter(Context context) {
        super(context);
    }

    /** An episode row's stream choice: parent is the row. */
    public static class EpisodeStreamClick {

        public final EpisodeViewHolder parent;

        public EpisodeStreamClick(EpisodeViewHolder parent) {
            this.parent = parent;
        }
    }
}

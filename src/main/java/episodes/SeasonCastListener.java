package episodes;

import app.ui.handlers.PromptRowAdapter;

/**
 * A season row's stream choice for an episode of the serie list.
 */
public class SeasonCastListener {

    public final SeasonRow parent;

    public SeasonCastListener(SeasonRow parent) {
        this.parent = parent;
    }

    /** A season row of the serie list. */
    public static class SeasonRow {

        public final PromptRowAdapter.PromptRowHolder outer;

        public SeasonRow(PromptRowAdapter.PromptRowHolder outer) {
            this.outer = outer;
        }
    }
}

package episodes;

import app.ui.handlers.SettingsPromptAdapter;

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

        public final SettingsPromptAdapter.SettingsPromptHolder outer;

        public SeasonRow(SettingsPromptAdapter.SettingsPromptHolder outer) {
            this.outer = outer;
        }
    }
}

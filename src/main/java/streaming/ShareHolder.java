package streaming;

import app.ui.handlers.DetailsFragment;

/**
 * An anime row's stream choice, reached through its action.
 */
public class ShareHolder {

    public final Action action;

    public ShareHolder(Action action) {
        this.action = action;
    }

    public static class Action {

        public final DetailsFragment.DetailsCallbacks holder;

        public Action(DetailsFragment.DetailsCallbacks holder) {
            this.holder = holder;
        }
    }
}

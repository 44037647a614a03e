package streaming;

import app.ui.handlers.AdDetailsRowList;

/**
 * An anime row's stream choice, reached through its action.
 */
public class ShareHolder {

    public final Action action;

    public ShareHolder(Action action) {
        this.action = action;
    }

    public static class Action {

        public final AdDetailsRowList.DetailsCallbacks holder;

        public Action(AdDetailsRowList.DetailsCallbacks holder) {
            this.holder = holder;
        }
    }
}

package episodes;

import watching.SeasonClickTarget;

/**
 * The hosts a picked season's episode streams from.
 */
public class SeasonHostsCallback {

    public final SeasonClickTarget holder;

    public SeasonHostsCallback(SeasonClickTarget holder) {
        this.holder = holder;
    }
}

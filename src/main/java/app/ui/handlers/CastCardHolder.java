package app.ui.handlers;

import android.content.Context;

/**
 * A list of cast cards: a tapped card opens the cast member's details.
 */
public class CastCardHolder {

    public final Context context;

    public CastCardHolder(Context context) {
        this.context = context;
    }

    /** A card of the list. */
    public static class CastCardItemHolder {

        public final CastCardHolder outer;

        public CastCardItemHolder(CastCardHolder outer) {
            this.outer = outer;
        }
    }
}

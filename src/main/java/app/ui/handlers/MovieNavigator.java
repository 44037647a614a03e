package app.ui.handlers;

import android.content.Context;

/**
 * Opens a media's details screen by its type (ActionClickListener4 kind 2).
 */
public class MovieNavigator {

    public final Context context;

    public MovieNavigator(Context context) {
        this.context = context;
    }
}

package app.hosts;

import android.content.Context;

/**
 * cast.CastHelper, the stream-link resolver, under the name the movie screens use.
 */
public class CastHelper extends cast.CastHelper {

    public CastHelper(Context context) {
        super(context);
    }
}

package resolver;

import android.content.Context;

import cast.CastHelper;

/**
 * The stream-link resolver (cast.CastHelper) under the name the server dialogs use.
 */
public class LinkResolver extends CastHelper {

    public LinkResolver(Context context) {
        super(context);
    }

    /** What a resolve reports to (CastHelper.CastCallbacks), T the name it reads the qualities under. */
    public interface Callback<T extends streams.Episode> extends CastCallbacks<T> {
    }
}

package app.dialog.click;

import android.content.Context;

import di.Injector;
import settings.AnimeStatusHelper;

/**
 * A list of media rows whose streams go to the players of PlayerHost.
 */
public class MediaListAdapter {

    public final Context context;
    /** The settings manager under the name the external players' headers read. */
    public final AnimeStatusHelper userAgent;

    public MediaListAdapter(Context context) {
        this.context = context;
        userAgent = Injector.getSettingsManager(context);
    }

    public static class ItemHolder {

        public final MediaListAdapter owner;

        public ItemHolder(MediaListAdapter owner) {
            this.owner = owner;
        }
    }
}

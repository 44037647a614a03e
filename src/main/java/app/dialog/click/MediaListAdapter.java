package app.dialog.click;

import android.content.Context;

import animefilter.AnimeFilterHelper;
import di.Injector;
import settings.AnimeStatusHelper;

/**
 * A list of media rows whose streams go to the players of PlayerHost.
 */
public class MediaListAdapter {

    public final Context context;
    /** The settings manager under the name the external players' headers read. */
    public final AnimeStatusHelper userAgent;
    public final AnimeFilterHelper filterHelper;

    public MediaListAdapter(Context context) {
        this.context = context;
        userAgent = Injector.getSettingsManager(context);
        filterHelper = new AnimeFilterHelper(Injector.getAuthManager(context));
    }

    public static class ItemHolder {

        public final MediaListAdapter owner;

        public ItemHolder(MediaListAdapter owner) {
            this.owner = owner;
        }
    }
}

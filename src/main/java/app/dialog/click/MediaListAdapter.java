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
    /** The settings manager: the external players' headers read its User-Agent. */
    public final AnimeStatusHelper settingsManager;
    public final AnimeFilterHelper filterHelper;

    public MediaListAdapter(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
        filterHelper = new AnimeFilterHelper(Injector.getAuthManager(context));
    }

    public static class ItemHolder {

        public final MediaListAdapter owner;

        public ItemHolder(MediaListAdapter owner) {
            this.owner = owner;
        }
    }
}

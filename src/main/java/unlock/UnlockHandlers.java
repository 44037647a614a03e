package unlock;

import android.content.Context;

import app.ui.handlers.AdManager;
import di.Injector;
import interstitials.InterstitialManager;

/**
 * The player's episode list, whose episodes an interstitial unlocks for free users.
 */
public class UnlockHandlers {

    /** The player screen. */
    public final Context context;
    public final settings.AnimeStatusHelper settingsManager;
    public final we.AnimeStatusHelper authManager;
    /** The rewarded ad the list keeps, dropped when a premium user plays (update()). */
    public final AdManager statusTracker;

    public UnlockHandlers(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
        authManager = Injector.getAuthManager(context);
        statusTracker = new AdManager(context);
    }

    /** An episode row: the interstitial before it is the player's. */
    public static class ItemClickHandler extends InterstitialManager.InterstitialLoader {

        public final UnlockHandlers outer;

        public ItemClickHandler(UnlockHandlers outer) {
            super(new InterstitialManager(outer.context));
            this.outer = outer;
        }

        /** Plays the episode at position of the list, in the player (context). */
        public void playEpisode(media.Episode episode, int position, Context context) {
            ((com.pandaflix.ui.player.activities.EasyPlexMainPlayer) context).playEpisode(position);
        }

        /** The interstitial before the episode has closed: the player plays it. */
        @Override
        public void onAdClosed(media.Episode episode, int index, Context context) {
            playEpisode(episode, index, context);
        }
    }
}

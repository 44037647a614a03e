/*
 * Appnext load callback with one preset instance per screen. adLoaded switches on kind and only
 * reads the static initFlag of the matching screen class, so a loaded ad starts no playback or
 * navigation.
 */
package app.ui.handlers;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import episodes.EpisodeController;
import watching.ContinueWatchingAdapter;

/**
 * AdLoadedHandler — Appnext OnAdLoaded callback, one shared instance per screen;
 * nothing is done when an ad loads.
 */
public final class AdLoadedHandler implements OnAdLoaded {

    public static final AdLoadedHandler DEFAULT = new AdLoadedHandler(0);
    public static final AdLoadedHandler MOVIE_DETAILS = new AdLoadedHandler(1);
    public static final AdLoadedHandler PLAYER = new AdLoadedHandler(2);
    /**
     * SEARCH carries kind 3, the same as INSTANCE, so both read the EpisodeController holder's
     * flag.
     */
    public static final AdLoadedHandler SEARCH = new AdLoadedHandler(3);
    public static final AdLoadedHandler SERIES = new AdLoadedHandler(4);
    /** The episode list's instance, under the name its rewarded row reads. */
    public static final AdLoadedHandler INSTANCE = new AdLoadedHandler(3);

    public final int kind; // 0=AdDetailsRowList, 1=MovieDetailsActivity, 2=EasyPlex, 3=EpisodeController, 4=ContinueWatching

    public AdLoadedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void adLoaded(String adKey, AppnextAdCreativeType creativeType) {
        switch (kind) {
            case 0:
                int i = AdDetailsRowList.DetailsCallbacks.initFlag;
                break;
            case 1:
                int i2 = MovieDetailsActivity.initFlag;
                break;
            case 2:
                int i3 = EasyPlexMainPlayer.initFlag;
                break;
            case 3:
                int i4 = EpisodeController.EpisodeControllerHolder.initFlag;
                break;
            // Kind 4 and any value outside 0 to 3 read the continue-watching holder's flag.
            default:
                int i5 = ContinueWatchingAdapter.ContinueWatchingHolder.initFlag;
                break;
        }
    }
}

package app.ui.handlers;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import home.HomeAdapter;

import java.util.List;

/**
 * appodeal's initialization callback
 * each shared instance only reads a static field of its owner class
 */
public final class AppodealInitCallback implements ApdInitializationCallback {

    /**
     * 0 and 1 pick their own branch, and any other value reads the SerieDetailsActivity field
     */
    public final int kind;

    private static final int KIND_MAIN   = 0;
    private static final int KIND_DETAIL = 1;
    private static final int KIND_SERIE  = 2;

    /**
    * shared instances for each kind
    */
    public static final AppodealInitCallback zeroInstance   = new AppodealInitCallback(KIND_MAIN);
    public static final AppodealInitCallback oneInstance = new AppodealInitCallback(KIND_DETAIL);
    public static final AppodealInitCallback twoInstance  = new AppodealInitCallback(KIND_SERIE);

    /**
     * kinds outside 0 to 2 are accepted and behave like KIND_SERIE
     */
    public AppodealInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationFinished(List list) {
        // the static reads have no other effect; their values are unused
        switch (kind) {
            case KIND_MAIN:
                int adsMarker = RewardedStreams.AdCallbacks.INIT_MARKER;
                return;
            case KIND_DETAIL:
                int homeMarker = HomeAdapter.HomeViewHolder.INIT_MARKER;
                return;
            default:
                int serieMarker = SerieDetailsActivity.INIT_MARKER;
                return;
        }
    }
}

package movies;

import app.ui.handlers.RewardedAdManager;

/**
 * The stream sheet of a movie that a rewarded ad unlocks.
 */
public class RewardedMovieCallback {

    public final RewardedAdManager.RewardedLoader loader;

    public RewardedMovieCallback(RewardedAdManager.RewardedLoader loader) {
        this.loader = loader;
    }
}

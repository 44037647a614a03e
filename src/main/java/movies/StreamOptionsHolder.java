package movies;

import app.ui.handlers.RewardedAdManager;

/**
 * The stream choice of a movie that a rewarded ad unlocks.
 */
public class StreamOptionsHolder {

    public final RewardedAdManager.RewardedLoader loader;

    public StreamOptionsHolder(RewardedAdManager.RewardedLoader loader) {
        this.loader = loader;
    }
}

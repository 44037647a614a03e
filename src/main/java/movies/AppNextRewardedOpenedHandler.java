package movies;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext's ad before a stream: nothing to do when the rewarded ad is opened. */
public final class AppNextRewardedOpenedHandler implements OnAdOpened {

    public static final AppNextRewardedOpenedHandler INSTANCE = new AppNextRewardedOpenedHandler();

    @Override
    public void adOpened() {
    }
}

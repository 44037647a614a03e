package movies;

import com.appnext.core.callbacks.OnAdClicked;

/** Appnext's ad before a stream: nothing to do when the rewarded ad is clicked. */
public final class AppNextRewardedClickedHandler implements OnAdClicked {

    public static final AppNextRewardedClickedHandler INSTANCE = new AppNextRewardedClickedHandler();

    @Override
    public void adClicked() {
    }
}

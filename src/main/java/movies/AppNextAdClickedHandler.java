package movies;

import com.appnext.core.callbacks.OnAdClicked;

/** Appnext's ad before a stream: nothing to do when the interstitial is clicked. */
public final class AppNextAdClickedHandler implements OnAdClicked {

    public static final AppNextAdClickedHandler INSTANCE = new AppNextAdClickedHandler();

    @Override
    public void adClicked() {
    }
}

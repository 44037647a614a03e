package movies;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext's ad before a stream: nothing to do when the interstitial is opened. */
public final class AppNextAdOpenedHandler implements OnAdOpened {

    public static final AppNextAdOpenedHandler INSTANCE = new AppNextAdOpenedHandler();

    @Override
    public void adOpened() {
    }
}

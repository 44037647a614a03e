package app.ui.handlers;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext's rewarded ad of the episode screen: nothing to do when it is opened. */
public final class AppnextAdOpenedCallback implements OnAdOpened {

    public static final AppnextAdOpenedCallback INSTANCE = new AppnextAdOpenedCallback();

    @Override
    public void adOpened() {
    }
}

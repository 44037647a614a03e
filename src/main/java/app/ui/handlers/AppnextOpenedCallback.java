package app.ui.handlers;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext's rewarded ad of a latest-section row: nothing to do when it is opened. */
public final class AppnextOpenedCallback implements OnAdOpened {

    public static final AppnextOpenedCallback INSTANCE = new AppnextOpenedCallback();

    @Override
    public void adOpened() {
    }
}

package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClicked;

/** Appnext's rewarded ad of the episode screen: nothing to do when it is clicked. */
public final class AppnextAdClickedCallback implements OnAdClicked {

    public static final AppnextAdClickedCallback INSTANCE = new AppnextAdClickedCallback();

    @Override
    public void adClicked() {
    }
}

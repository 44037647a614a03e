package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClicked;

/** Appnext's rewarded ad of a latest-section row: nothing to do when it is clicked. */
public final class AppnextClickedCallback implements OnAdClicked {

    public static final AppnextClickedCallback INSTANCE = new AppnextClickedCallback();

    @Override
    public void adClicked() {
    }
}

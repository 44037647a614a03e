package app.ui.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * The serie screen's Appnext rewarded video: nothing to do when the ad is clicked.
 */
public final class AppnextClickedHandler implements OnAdClicked {

    public static final AppnextClickedHandler INSTANCE = new AppnextClickedHandler();

    @Override
    public void adClicked() {
    }
}

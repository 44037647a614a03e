package app.ui.callbacks;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * The serie screen's Appnext rewarded video: nothing to do when the ad is opened.
 */
public final class AppnextOpenedHandler implements OnAdOpened {

    public static final AppnextOpenedHandler INSTANCE = new AppnextOpenedHandler();

    @Override
    public void adOpened() {
    }
}

package app.ui.callbacks;

import com.appnext.core.callbacks.OnAdError;

/**
 * The serie screen's Appnext rewarded video: nothing to do when the ad is error.
 */
public final class AppnextErrorHandler implements OnAdError {

    public static final AppnextErrorHandler INSTANCE = new AppnextErrorHandler();

    @Override
    public void adError(String error) {
    }
}

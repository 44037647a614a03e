package app.ui.handlers;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext's rewarded ad of a latest-section row: nothing to do when it is loaded. */
public final class AppnextLoadedCallback implements OnAdLoaded {

    public static final AppnextLoadedCallback INSTANCE = new AppnextLoadedCallback();

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}

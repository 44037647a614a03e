package app.ui.handlers;

import com.appnext.core.callbacks.OnAdError;

/** Appnext error callback that takes no action. */
public final class AdErrorLogger implements OnAdError {

    public static final AdErrorLogger INSTANCE = new AdErrorLogger();

    /**
     * errorMessage is discarded; the callback performs only a static field read.
     */
    @Override
    public void adError(String errorMessage) {
        int marker = AdAdapter.AdCallbacks.statusCode;
    }
}

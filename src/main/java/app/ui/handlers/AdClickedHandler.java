package app.ui.handlers;

import com.appnext.core.callbacks.OnAdClicked;

/** Appnext click callback that takes no action. */
public final class AdClickedHandler implements OnAdClicked {

    public static final AdClickedHandler INSTANCE = new AdClickedHandler();

    @Override
    public void adClicked() {
    }
}

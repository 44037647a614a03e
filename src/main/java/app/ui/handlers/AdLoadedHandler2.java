/*
 * Shared Appnext load callbacks, one per calling screen; adLoaded uses kind only to pick which
 * screen's statusCode it reads, and then discards that value.
 */
package app.ui.handlers;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

/** Appnext load callback that takes no action. */
public final class AdLoadedHandler2 implements OnAdLoaded {

    /**
     * MAIN (kind 0) reads AdAdapter.AdCallbacks.statusCode. DETAILS (kind 1), like any other kind,
     * reads StreamingetailsActivity.statusCode.
     */
    public static final AdLoadedHandler2 MAIN = new AdLoadedHandler2(0);
    public static final AdLoadedHandler2 DETAILS = new AdLoadedHandler2(1);

    public final int kind;

    public AdLoadedHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public void adLoaded(String placementID, AppnextAdCreativeType creativeType) {
        switch (kind) {
            case 0: {
                int marker = AdAdapter.AdCallbacks.statusCode;
                break;
            }
            default: {
                int marker = StreamingetailsActivity.statusCode;
                break;
            }
        }
    }
}

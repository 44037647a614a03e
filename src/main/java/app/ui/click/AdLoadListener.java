/*
 * Receives ad-load results from Vungle.loadAd; both callbacks ignore their arguments and do
 * nothing.
 */
package app.ui.click;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class AdLoadListener implements LoadAdCallback {
    @Override
    public void onAdLoad(String instanceFactory) {
    }

    @Override
    public void onError(String mode, VungleException exception) {
    }
}

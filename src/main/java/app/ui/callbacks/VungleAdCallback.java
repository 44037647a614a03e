package app.ui.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * The serie screen's Vungle load callback: a loaded or failed placement needs nothing more.
 */
public final class VungleAdCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}

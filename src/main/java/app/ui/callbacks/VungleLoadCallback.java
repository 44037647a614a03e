package app.ui.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Both load success and load error are ignored, so loading never triggers anything.
 */
public final class VungleLoadCallback implements LoadAdCallback{

    @Override
    public void onAdLoad(String placementId) {

    }

    @Override
    public void onError(String placementId, VungleException e) {

    }
}

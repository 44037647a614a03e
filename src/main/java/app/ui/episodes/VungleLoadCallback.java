package app.ui.episodes;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle's load of an episode row's ad: nothing waits on it, the play callback does the work.
 */
public final class VungleLoadCallback implements LoadAdCallback {

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException e) {
    }
}

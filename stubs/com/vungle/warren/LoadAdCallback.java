// Stand-in for the Vungle SDK's LoadAdCallback: the result of loading a Vungle ad.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {

    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}

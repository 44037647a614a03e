// Stand-in for the Appnext SDK's OnAdClosed: told when an ad closes.
package com.appnext.core.callbacks;

public interface OnAdClosed {

    void onAdClosed();
}

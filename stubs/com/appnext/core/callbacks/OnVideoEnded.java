// Stand-in for the Appnext SDK's OnVideoEnded: told when a video ad ends.
package com.appnext.core.callbacks;

public interface OnVideoEnded {

    void videoEnded();
}

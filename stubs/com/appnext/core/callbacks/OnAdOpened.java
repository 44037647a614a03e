// Stand-in for the Appnext SDK's OnAdOpened: told when an ad opens.
package com.appnext.core.callbacks;

public interface OnAdOpened {

    void adOpened();
}

// Stand-in for the Appodeal SDK's ApdInitializationCallback: the end of Appodeal's initialization.
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {

    void onInitializationFinished(List<?> errors);
}

// Stand-in for the Facebook SDK's PlatformServiceClient.
package com.facebook.internal;

import android.os.Bundle;

/**
 * Only its completion listener is named.
 */
public class PlatformServiceClient {

    public interface CompletedListener {
        void completed(Bundle result);
    }
}

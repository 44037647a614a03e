// Stand-in for the Audience Network SDK's AudienceNetworkAds: its init listener and result.
package com.facebook.ads;

public class AudienceNetworkAds {

    public interface InitListener {

        void onInitialized(InitResult result);
    }

    public interface InitResult {
    }
}

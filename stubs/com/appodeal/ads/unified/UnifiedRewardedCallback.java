// Stand-in for the Appodeal SDK's UnifiedRewardedCallback: an adapter's rewarded-ad callback.
package com.appodeal.ads.unified;

public class UnifiedRewardedCallback {
}

// Stand-in for the AppLovin MAX SDK's MaxAd: the ad handed to MAX listeners.
package com.applovin.mediation;

public interface MaxAd {
}

// Stand-in for the Google Mobile Ads SDK's LoadAdError: a load failure handed to AdMob callbacks.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

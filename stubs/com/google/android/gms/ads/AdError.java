// Stand-in for the Google Mobile Ads SDK's AdError: a failure handed to AdMob callbacks.
package com.google.android.gms.ads;

public class AdError {
}

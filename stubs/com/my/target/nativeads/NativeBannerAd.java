// Stand-in for the myTarget SDK's NativeBannerAd: its section-loaded hook, a no-op here.
package com.my.target.nativeads;

import com.my.target.a6;

public class NativeBannerAd {

    public static void a(NativeBannerAd ad, a6 section, String error) {
    }
}

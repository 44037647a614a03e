// Stand-in for the myTarget SDK's NativeAd: its section-loaded hook, a no-op here.
package com.my.target.nativeads;

import com.my.target.a6;

public class NativeAd {

    public static void a(NativeAd ad, a6 section, String error) {
    }
}

// Stand-in for the myTarget SDK's NativeBannerAdLoader: its section-loaded hook, a no-op here.
package com.my.target.nativeads;

import com.my.target.a6;
import com.my.target.l_2;

public class NativeBannerAdLoader {

    public static void a(NativeBannerAdLoader loader, l_2 factory, a6 section, String error) {
    }
}

// Stand-in for the Appodeal SDK's meta adapter a_2: its init hook, which does nothing here.
package com.appodeal.ads.adapters.meta;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class a_2 {

    public static void a(a_2 adapter, Context context, AudienceNetworkAds.InitResult initResult) {
    }
}

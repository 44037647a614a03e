// Stand-in for the Appodeal SDK's AdjustService: its attribution hook, which does nothing here.
package com.appodeal.ads.services.adjust;

import com.adjust.sdk.AdjustAttribution;

public class AdjustService {

    public static void a(AdjustService service, AdjustAttribution attribution) {
    }
}

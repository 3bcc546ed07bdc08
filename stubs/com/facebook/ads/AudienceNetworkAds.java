// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: there is no
// SDK to start and no ad process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}

// Stand-in for AdMob (com.google.android.gms.ads), an outside ad service: there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}

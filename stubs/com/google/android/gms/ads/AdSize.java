// Stand-in for AdMob (com.google.android.gms.ads), an outside ad service: banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}

// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: renders a
// native ad as a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /**
     * Empty view; the SDK draws the ad.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}

// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: a native ad
// that never has an ad to show.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final AdListener[] listener = new AdListener[1];

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        listener[0] = adListener;
    }

    /**
     * Always NO_FILL, unlike the SDK.
     */
    public void loadAd() {
        NoFill.answer(this, listener);
    }
}

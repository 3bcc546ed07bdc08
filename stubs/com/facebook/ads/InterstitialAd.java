// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: an
// interstitial that never has an ad to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final AdListener[] listener = new AdListener[1];

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener[0] = adListener;
    }

    /**
     * Always NO_FILL; the SDK fetches ads.
     */
    public void loadAd() {
        NoFill.answer(this, listener);
    }

    public boolean show() {
        return false;
    }
}

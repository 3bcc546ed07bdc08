// Stand-in for AdMob (com.google.android.gms.ads), an outside ad service: an interstitial that
// never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdListener[] listener = new AdListener[1];

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    /**
     * Always no fill, unlike AdMob.
     */
    public void loadAd(AdRequest adRequest) {
        NoFill.answer(listener);
    }

    public void show() {
    }
}

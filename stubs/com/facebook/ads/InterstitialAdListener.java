// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

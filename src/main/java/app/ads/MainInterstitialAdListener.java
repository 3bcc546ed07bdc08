/*
 * Shows the start screen's Facebook interstitial as soon as it loads. On a Facebook error it
 * requests an AdMob interstitial keyed by AdUnitIds.adFull instead. Either outcome of the AdMob
 * request hides the screen's progress overlay, so the screen is not left covered when no ad
 * appears.
 */
package app.ads;

import com.obtalia.scanner2020.Akroora_Samuel_AA;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import app.adconfig.AdUnitIds;

public class MainInterstitialAdListener implements InterstitialAdListener {
    public final Akroora_Samuel_AA activity;
    public final InterstitialAd interstitialAd;

    public MainInterstitialAdListener(Akroora_Samuel_AA activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // This local name shadows the Facebook field, so inside the listener below interstitialAd
        // means the AdMob ad.
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(AdUnitIds.adFull);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
                AdUnitIds.adsCount = 0;
                activity.hideProgressOverlay();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // adsCount is not reset on failure, so it keeps the value it had; only the overlay
                // is hidden.
                activity.hideProgressOverlay();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Facebook path does not touch adsCount, and the overlay is hidden right after show is
        // called.
        interstitialAd.show();
        activity.hideProgressOverlay();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

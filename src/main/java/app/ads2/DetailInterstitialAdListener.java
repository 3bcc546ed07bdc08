/*
 * Shows the detail screen's interstitial and then hides its progress indicator. If the Facebook
 * interstitial loads, it is shown at once. On a Facebook error, an AdMob interstitial is requested
 * instead; it is shown if it loads, and the progress indicator is hidden either way. Only the
 * AdMob success path resets the shared AdUnitIds.adsCount to 0.
 */
package app.ads2;

import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_Detail_SS;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import app.adconfig.AdUnitIds;

/**
 * Interstitial ad chain for the detail screen.
 */
public class DetailInterstitialAdListener implements InterstitialAdListener {
    public final Saptajihva_Detail_SS detailActivity;
    /**
     * The Facebook interstitial this listener watches; onAdLoaded shows this stored object.
     */
    public final InterstitialAd interstitialAd;

    public DetailInterstitialAdListener(Saptajihva_Detail_SS detailActivity, InterstitialAd interstitialAd) {
        this.detailActivity = detailActivity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // FB failed -> try AdMob
        final com.google.android.gms.ads.InterstitialAd admobInterstitial =
                new com.google.android.gms.ads.InterstitialAd(detailActivity.getApplicationContext());
        admobInterstitial.setAdUnitId(AdUnitIds.adFull);
        // A plain request, with no test device added, unlike the banner chains.
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                admobInterstitial.show();
                // Only the AdMob path clears the shared counter; a Facebook interstitial shown in
                // onAdLoaded leaves it as it was.
                AdUnitIds.adsCount = 0;
                detailActivity.hideProgress();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Without this call a failed fallback would leave the progress indicator on
                // screen.
                detailActivity.hideProgress();
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {}
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad argument is not compared with the stored one; the stored interstitial is shown,
        // then the progress indicator is hidden.
        interstitialAd.show();
        detailActivity.hideProgress();
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {}
}

/*
 * Fallback chain for the star activity's banner. On a Facebook banner error, this listener puts an
 * AdMob smart banner into the R.id.adView layout, keeping references in starAdContainer and
 * starBannerView on Saptajihva_StarActivity_SS. If that load fails, a StartApp Banner is centred
 * in the same layout. Facebook success, clicks and impressions are ignored.
 */
package app.ads2;

import android.widget.RelativeLayout;

import com.obtalia.scanner2020.R;
import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_StarActivity_SS;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import app.adconfig.AdUnitIds;

/**
 * Banner ad chain for the star activity.
 */
public class StarBannerAdListener implements AdListener {
    public final Saptajihva_StarActivity_SS starActivity;

    public StarBannerAdListener(Saptajihva_StarActivity_SS starActivity) {
        this.starActivity = starActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // FB failed -> try AdMob
        starActivity.starAdContainer = starActivity.findViewById(R.id.adView);
        // The application context is used, and starBannerView is replaced with the new view on
        // each Facebook error.
        starActivity.starBannerView = new AdView(starActivity.getApplicationContext());
        starActivity.starBannerView.setAdUnitId(AdUnitIds.adBanner);
        starActivity.starBannerView.setAdSize(AdSize.SMART_BANNER);
        // The view is placed before loading so that a filled ad shows up in the container.
        starActivity.starAdContainer.addView(starActivity.starBannerView);

        // Requests from the device with this fixed test id receive AdMob test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        starActivity.starBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The layout is fetched again instead of reading starAdContainer, and the unfilled
                // AdMob view stays in it next to the StartApp banner.
                RelativeLayout adViewContainerStar = starActivity.findViewById(R.id.adView);
                Banner banner = new Banner(starActivity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                adViewContainerStar.addView(banner, bannerParams);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {}
        });

        // The load runs last, once the view is placed and its listener is attached.
        starActivity.starBannerView.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}

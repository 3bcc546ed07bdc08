/*
 * Banner fallback for the Lawrence activity: when the com.facebook.ads banner this listens to
 * reports an error, a Google Mobile Ads AdView is built with AdUnitIds.adBanner, added to the
 * adView container and loaded; if that load fails too, a StartApp Banner is added, centred, to the
 * same container. Loads, clicks and impressions need no action. State passes through the
 * activity's public adContainer and googleAdView fields, which are replaced on each onError.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.obtalia.scanner2020.Akroora_Lawrence_AA;
import com.obtalia.scanner2020.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import app.adconfig.AdUnitIds;

public class LawrenceBannerAdListener implements AdListener {
    public final Akroora_Lawrence_AA activity;

    public LawrenceBannerAdListener(Akroora_Lawrence_AA activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Stores the container in the activity's field. The new view is added before it
        // loads, so it takes space in the layout.
        activity.adContainer = activity.findViewById(R.id.adView);
        activity.googleAdView = new AdView(activity.getApplicationContext());
        activity.googleAdView.setAdUnitId(AdUnitIds.adBanner);
        // SMART_BANNER lets the SDK size the banner to the screen's width.
        activity.googleAdView.setAdSize(AdSize.SMART_BANNER);
        activity.adContainer.addView(activity.googleAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // Set before loadAd below, so the failure callback is in place when the request finishes.
        activity.googleAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Assigned as a RelativeLayout, so the adView layout must be one for the centring
                // rule to apply.
                RelativeLayout adContainer = activity.findViewById(R.id.adView);
                Banner startAppBanner = new Banner(activity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The failed AdView stays in the container, so the StartApp banner is placed next
                // to it.
                adContainer.addView(startAppBanner, bannerParameters);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        activity.googleAdView.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

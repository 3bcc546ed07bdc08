/*
 * Fallback chain for the main screen's banner. A Facebook banner error makes this listener create
 * an AdMob smart banner, store it in fields of Saptajihva_MainActivity_SS and add it to the
 * R.id.adView layout. If AdMob cannot load either, a StartApp Banner is centred in that same
 * layout. A Facebook banner that loads needs no action here.
 */
package app.ads2;

import android.widget.RelativeLayout;

import com.obtalia.scanner2020.R;
import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_MainActivity_SS;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import app.adconfig.AdUnitIds;

/**
 * Banner ad chain for the main screen.
 */
public class MainBannerAdListener implements AdListener {
    public final Saptajihva_MainActivity_SS mainActivity;

    public MainBannerAdListener(Saptajihva_MainActivity_SS mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // FB failed -> try AdMob
        mainActivity.adContainerExtra = mainActivity.findViewById(R.id.adView);
        // Uses the application context and overwrites any AdMob view the activity already held in
        // admobBannerView.
        mainActivity.admobBannerView = new AdView(mainActivity.getApplicationContext());
        mainActivity.admobBannerView.setAdUnitId(AdUnitIds.adBanner);
        mainActivity.admobBannerView.setAdSize(AdSize.SMART_BANNER);
        // Attached to the container before the load starts, so a filled banner appears there
        // without further layout work.
        mainActivity.adContainerExtra.addView(mainActivity.admobBannerView);

        // The fixed test device id makes AdMob serve test ads to that device only; other devices
        // get normal requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // Registered before loadAd below, so the StartApp fallback in onAdFailedToLoad is ready
        // when the request completes.
        mainActivity.admobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A fresh lookup of the same layout, not adContainerExtra; the empty AdMob view
                // stays, and the StartApp banner is added beside it.
                RelativeLayout adViewContainer2 = mainActivity.findViewById(R.id.adView);
                Banner startAppBannerXiaMain = new Banner(mainActivity.getApplicationContext());
                RelativeLayout.LayoutParams bannerParamsMain = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParamsMain.addRule(RelativeLayout.CENTER_HORIZONTAL);
                adViewContainer2.addView(startAppBannerXiaMain, bannerParamsMain);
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

        // The request starts only after the view is in the layout and its listener is set.
        mainActivity.admobBannerView.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}

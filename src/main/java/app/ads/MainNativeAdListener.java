/*
 * Fills the start screen's native ad container once the Facebook native ad this listener was built
 * with has loaded. The ad is rendered through the SDK's HEIGHT_300 template. Errors and the other
 * callbacks leave the container untouched.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.obtalia.scanner2020.Akroora_Samuel_AA;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Native ad listener for the start screen.
 */
public class MainNativeAdListener implements NativeAdListener {
    public final Akroora_Samuel_AA activity;
    public final NativeAd nativeAd;
    public final RelativeLayout container;

    public MainNativeAdListener(Akroora_Samuel_AA activity, NativeAd nativeAd, RelativeLayout container) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad object are ignored, so only the ad passed to the constructor
        // is drawn.
        if (ad != nativeAd) {
            return;
        }
        // The container is made visible only here, so a failed load leaves it as the layout set
        // it.
        container.setVisibility(View.VISIBLE);
        // Render the Native Ad Template
        View adView =
                NativeAdView.render(activity.getApplicationContext(), nativeAd,
                        NativeAdView.Type.HEIGHT_300);
        // Add the Ad view into the ad container
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}

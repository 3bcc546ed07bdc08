/*
 * Sets up the loan guide's start screen. It puts a Facebook banner into the ad container. Once the
 * shared screen counter has passed its threshold, it requests a Facebook interstitial behind a
 * progress overlay. It also loads a Facebook native ad into a second container and opens
 * Saptajihva_MainActivity_SS from the start button. Every entry adds one to AdUnitIds.adsCount,
 * whether or not an ad was requested. The lifecycle methods pause, resume and destroy whichever
 * banner views exist.
 */
package com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obtalia.scanner2020.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import app.adconfig.AdUnitIds;
import app.ads2.StarBannerAdListener;
import app.ads2.StarInterstitialAdListener;
import app.ads2.StarNativeAdListener;

/**
 * Start screen of the loan guide: shows its ads and opens the guide's card list.
 */
public class Saptajihva_StarActivity_SS extends AppCompatActivity {

    /**
     * This class never assigns this field, so it stays null unless another class sets it; the
     * lifecycle methods check for that.
     */
    public com.google.android.gms.ads.AdView starBannerView;

    public RelativeLayout starAdContainer;
    public AdView bannerAd;

    public RelativeLayout progressOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.saptajihva_activitystar);

        progressOverlay = findViewById(R.id.progress_overlay);
        starAdContainer = findViewById(R.id.adView);
        //----------------------------Facebook Banner Ad----------------------------
        bannerAd = new AdView(this.getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
        starAdContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.setAdListener(new StarBannerAdListener(this));

        // The test is strictly greater than. With adsCountShow 2 and adsCount starting at 0,
        // entries that see 0, 1 and 2 skip the interstitial, and the fourth entry, seeing 3,
        // requests one.
        if (AdUnitIds.adsCount > AdUnitIds.adsCountShow) {

            //----------------------------Facebook Interstitial Ad----------------------------
            InterstitialAd interstitialAd = new InterstitialAd(this.getApplicationContext(), AdUnitIds.fbFull);
            interstitialAd.setAdListener(new StarInterstitialAdListener(this, interstitialAd));
            interstitialAd.loadAd();
            progressOverlay.setVisibility(View.VISIBLE);
        }

        // The counter is incremented after the check, so this entry counts toward the next
        // screen's decision rather than its own.
        AdUnitIds.adsCount++;

        //----------------------------Facebook Native Ad----------------------------
        RelativeLayout nativeAdContainer = findViewById(R.id.starApp);
        NativeAd nativeAd = new NativeAd(this.getApplicationContext(), AdUnitIds.fbNative);
        nativeAd.setAdListener(new StarNativeAdListener(this, nativeAd, nativeAdContainer));
        nativeAd.loadAd();

        findViewById(R.id.iv_Start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Saptajihva_StarActivity_SS.this, Saptajihva_MainActivity_SS.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        if (starBannerView != null) {
            starBannerView.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (starBannerView != null) {
            starBannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (starBannerView != null) {
            starBannerView.resume();
        }
    }

    /**
     * Hides the overlay that was shown while the interstitial loads; INVISIBLE keeps its space in
     * the layout.
     */
    public void hideProgress()
    {
        progressOverlay.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shows one service entry passed in through the intent: the title and desc extras fill two text
 * views, and the link button opens the URL extra in whatever app handles VIEW intents. Like the
 * list screen, it attaches a banner and runs showInterstitialAd on open and again on each tap of
 * the back button or link, and each run adds one to the shared counter in AdUnitIds. The ad views
 * are paused, resumed and destroyed with the activity.
 */
package com.obtalia.scanner2020.Arthadaya_UpdateAdhar_AA;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.aadhar.LastBannerAdListener;
import app.ads.aadhar.LastInterstitialAdListener;
import app.adconfig.AdUnitIds;

import com.obtalia.scanner2020.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Arthadaya_LastActivity_AA extends AppCompatActivity {

    public com.google.android.gms.ads.AdView gmsAdView;
    public RelativeLayout progressOverlay;

    public AdView bannerAdView;

    public RelativeLayout adContainer;
    public RelativeLayout secondAdContainer;
    /**
     * Filled from the title and desc extras; they keep their layout text when the intent has no
     * extras.
     */
    public TextView descriptionView ,titleView;

    public Button linkButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arthadaya_last);
        progressOverlay = findViewById(R.id.progress_overlay);
        adContainer = findViewById(R.id.adView);
        bannerAdView = new AdView(getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();
        bannerAdView.setAdListener(new LastBannerAdListener(Arthadaya_LastActivity_AA.this));

        // Opening the screen counts toward the shared counter before any extras are read.
        showInterstitialAd();

        descriptionView = findViewById(R.id.txt_desc);
        titleView = findViewById(R.id.txt_title);

        // Final so that the link handler reads the same bundle; a null bundle skips both the text
        // setup and the link.
        final Bundle extras = getIntent().getExtras();
        if(extras != null){
            // Bundle.get returns Object, so a value of another type would fail this cast; a
            // missing key gives null, which setText shows as empty text.
            String title = (String) extras.get("title");
            titleView.setText(title);
            String desc = (String) extras.get("desc");

            descriptionView.setText(desc);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter moves, and any interstitial load starts, before the screen is left.
                showInterstitialAd();
                onBackPressed();
            }
        });

        linkButton = findViewById(R.id.cv_link);
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs even when extras is null, so a tap still advances the counter although
                // nothing opens.
                showInterstitialAd();
                if(extras != null){
                    String url = (String) extras.get("URL");
                    // Opens the page outside the app; startActivity throws
                    // ActivityNotFoundException if nothing can handle the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }
        });


    }
    @Override
    public void onDestroy() {
        if (gmsAdView != null) {
            gmsAdView.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (gmsAdView != null) {
            gmsAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gmsAdView != null) {
            gmsAdView.resume();
        }
    }

    /**
     * Uses the same threshold rule as the list screen, with LastInterstitialAdListener; for
     * example, opening this screen and then tapping the link adds two to the counter.
     */
    public void showInterstitialAd() {
        // Loads an interstitial once the shared counter has passed the threshold
        if (AdUnitIds.adsCount > AdUnitIds.adsCountShow) {
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdUnitIds.fbFull);
            InterstitialAdListener interstitialAdListener = new LastInterstitialAdListener(Arthadaya_LastActivity_AA.this, interstitialAd);
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
            progressOverlay.setVisibility(RelativeLayout.VISIBLE);
        }
        AdUnitIds.adsCount++;
    }

    public void hideProgressOverlay() {
        progressOverlay.setVisibility(RelativeLayout.INVISIBLE);
    }
}

/*
 * Shows one text entry whose title and body arrive as Intent extras from the menu screen, together
 * with an Audience Network banner. Once the shared ad counter passes its threshold, it also loads
 * an interstitial behind a progress overlay. Back presses leave through finishWithAd, and while
 * online they also toggle a persisted idCount flag between 0 and 1.
 */
package com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtalia.scanner2020.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.adconfig.AdUnitIds;
import app.ads2.DetailBannerAdListener;
import app.ads2.DetailInterstitialAdListener;

import androidx.appcompat.app.AppCompatActivity;

public class Saptajihva_Detail_SS extends AppCompatActivity {

    public TextView overviewView;
    public TextView regInfoView;
    public String detailText;
    public String detailTitle;
    public com.google.android.gms.ads.AdView admobBannerView;

    public RelativeLayout adContainerSecondary;
    public AdView bannerAd;

    public RelativeLayout progressOverlay;

    public RelativeLayout adContainerTertiary;

    /**
     * Holds the idCount value read from preferences during onBackPressed; the stored preference
     * carries the count between instances.
     */
    public int clickCount = 0;

    @Override
    public void onBackPressed() {
            // Online means an active network that reports both connected and available; otherwise
            // the else branch finishes without touching the stored count.
            ConnectivityManager cm =
                    (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected() && activeNetwork.isAvailable();

            if (isConnected) {

                SharedPreferences prefs = getSharedPreferences("idCount", MODE_PRIVATE);
                clickCount = prefs.getInt("idCount", 0);

                // While online, the stored flag alternates from 0 to 1 and from 1 to 0, and both
                // branches finish the screen. A stored value above 1 matches neither branch, so
                // the press then neither finishes nor changes the count.
                if (clickCount <= 0) {
                    clickCount++;
                    SharedPreferences.Editor editor = getSharedPreferences("idCount", MODE_PRIVATE).edit();
                    editor.putInt("idCount", clickCount);
                    editor.commit();
                    finishWithAd();
                } else if (clickCount == 1) {
                    clickCount = 0;
                    SharedPreferences.Editor editor = getSharedPreferences("idCount", MODE_PRIVATE).edit();
                    editor.putInt("idCount", clickCount);
                    editor.commit();
                    finishWithAd();
                }

            }

        else {
            finishWithAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saptajihva_detailopenactivity);
        progressOverlay = findViewById(R.id.progress_overlay);
        adContainerSecondary = findViewById(R.id.adView);

        //----------------------------Facebook Banner Ad----------------------------
        bannerAd = new AdView(this.getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        adContainerSecondary.addView(bannerAd);
        // Request an ad
        bannerAd.loadAd();
        bannerAd.setAdListener(new DetailBannerAdListener(this));
        //----------------------------Facebook Banner Ad----------------------------


        if (AdUnitIds.adsCount > AdUnitIds.adsCountShow) {

            //----------------------------Facebook Interstitial Ad----------------------------
            InterstitialAd interstitialAd = new InterstitialAd(this.getApplicationContext(), AdUnitIds.fbFull);
            interstitialAd.setAdListener(new DetailInterstitialAdListener(this, interstitialAd));
            // Load the ad
            interstitialAd.loadAd();
            progressOverlay.setVisibility(View.VISIBLE);
            //----------------------------Facebook Interstitial Ad----------------------------

        }

        AdUnitIds.adsCount++;


        //get data from MainActivity
        this.detailText = getIntent().getExtras().getString("jsonlink");
        this.detailTitle = getIntent().getExtras().getString("jsonname");

        overviewView = findViewById(R.id.overview);
        overviewView.setText(detailTitle);

        regInfoView = findViewById(R.id.text_regininfo);
        regInfoView.setText(detailText);

    }

    @Override
    public void onDestroy() {
        // admobBannerView is acted on only when set; bannerAd is destroyed so the Audience Network
        // view is released along with the activity.
        if (admobBannerView != null) {
            admobBannerView.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (admobBannerView != null) {
            admobBannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (admobBannerView != null) {
            admobBannerView.resume();
        }
    }


    /**
     * ExitHandler.onExit always runs before finish on every exit through the back button.
     */
    public void finishWithAd() {
            ExitHandler.onExit();
            finish();
    }

    public void hideProgress()
    {
        // INVISIBLE rather than GONE keeps the overlay's space in the layout.
        progressOverlay.setVisibility(View.INVISIBLE);
    }
}

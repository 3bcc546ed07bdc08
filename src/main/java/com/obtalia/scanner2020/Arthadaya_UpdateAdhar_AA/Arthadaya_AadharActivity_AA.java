/*
 * Lists service links as buttons. Each click runs showInterstitialAd and then opens
 * Arthadaya_LastActivity_AA with three extras: URL, title and desc, which that screen shows and
 * opens. onCreate also attaches a banner and runs showInterstitialAd once, so just opening this
 * screen advances the shared counter in AdUnitIds. showInterstitialAd starts an interstitial only
 * when that counter is above adsCountShow, and it shows the progress overlay while the ad loads;
 * hideProgressOverlay turns the overlay off. The ad views follow the lifecycle through onPause,
 * onResume and onDestroy.
 */
package com.obtalia.scanner2020.Arthadaya_UpdateAdhar_AA;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.aadhar.AadharBannerAdListener;
import app.ads.aadhar.AadharInterstitialAdListener;
import app.adconfig.AdUnitIds;

import com.obtalia.scanner2020.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Arthadaya_AadharActivity_AA extends AppCompatActivity {
    /**
     * Paused, resumed and destroyed only behind null checks; this class never assigns it.
     */
    public com.google.android.gms.ads.AdView gmsAdView;
    /**
     * Made visible by showInterstitialAd when a load starts; it is set in onCreate before the
     * first call to that method.
     */
    public RelativeLayout progressOverlay;

    public AdView bannerAdView;

    public RelativeLayout adContainer;
    public RelativeLayout secondAdContainer;
    /**
     * Reused by every click handler; it holds the intent of the latest click and is read only just
     * after it is built.
     */
    public Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arthadaya_aadhaar);
        // Looked up before showInterstitialAd runs below, because that method may make it visible.
        progressOverlay = findViewById(R.id.progress_overlay);
        adContainer = findViewById(R.id.adView);
        // The banner uses the fbBanner id at 50dp height and is attached to the adView container
        // before it loads.
        bannerAdView = new AdView(getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();
        bannerAdView.setAdListener(new AadharBannerAdListener(Arthadaya_AadharActivity_AA.this));


        // Opening the screen counts toward the shared counter; if the counter is already above
        // adsCountShow, an interstitial starts loading here, before any click.
        showInterstitialAd();

        findViewById(R.id.txt_aadhardownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler calls showInterstitialAd first and then starts the next screen at
                // once, so the ad load and the new activity begin together, and each click adds
                // one to the counter.
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);
                // The next screen opens URL outside the app and shows title and desc, both taken
                // from string resources, as its heading and text.
                nextIntent.putExtra("URL","https://eaadhaar.uidai.gov.in/");
                nextIntent.putExtra("title", getString(R.string.e_aadhardownload));
                nextIntent.putExtra("desc", getString(R.string.download));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_updatestatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                // Same address as the txt_aadharstatus handler below; the two differ only in the
                // title string.
                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/check-aadhaar");
                nextIntent.putExtra("title", getString(R.string.update_address));
                nextIntent.putExtra("desc", getString(R.string.status));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharstatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/check-aadhaar");
                nextIntent.putExtra("title", getString(R.string.aadhar_status));
                nextIntent.putExtra("desc", getString(R.string.status));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_verifynumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                // The verify button is the only one that uses the verify description string.
                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/verify-email-mobile");
                nextIntent.putExtra("title", getString(R.string.verify_aadhar_number));
                nextIntent.putExtra("desc", getString(R.string.verify));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharnearby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                // The nearby-centre and enrolment buttons both use the center description string,
                // each with its own appointment page.
                nextIntent.putExtra("URL", "https://appointments.uidai.gov.in/easearch.aspx");
                nextIntent.putExtra("title", getString(R.string.aadhar_center_nearby_you));
                nextIntent.putExtra("desc", getString(R.string.center));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharbank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/bank-mapper");
                nextIntent.putExtra("title", getString(R.string.aadhar_bank));
                nextIntent.putExtra("desc", getString(R.string.bank));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharappointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                // The appointment, download, reprint and update-status buttons all share the
                // download description string.
                nextIntent.putExtra("URL", "https://appointments.uidai.gov.in/bookappointment.aspx");
                nextIntent.putExtra("title", getString(R.string.aadhar_appointment));
                nextIntent.putExtra("desc", getString(R.string.download));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharreprint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/order-reprint");
                nextIntent.putExtra("title", getString(R.string.aadhar_reprint));
                nextIntent.putExtra("desc", getString(R.string.download));

                startActivity(nextIntent);
            }
        });

        // This is the second listener on txt_updatestatus; a view keeps only the last listener
        // set, so this handler, with the aadhar_update_status title and download description, is
        // the one that runs.
        findViewById(R.id.txt_updatestatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/check-aadhaar");
                nextIntent.putExtra("title", getString(R.string.aadhar_update_status));
                nextIntent.putExtra("desc", getString(R.string.download));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharhistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                // Only the history button uses the history description string.
                nextIntent.putExtra("URL", "https://resident.uidai.gov.in/aadhaar-updatehistory");
                nextIntent.putExtra("title", getString(R.string.aadhar_update_history));
                nextIntent.putExtra("desc", getString(R.string.history));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.txt_aadharcenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Arthadaya_AadharActivity_AA.this.showInterstitialAd();
                nextIntent = new Intent(getApplicationContext(), Arthadaya_LastActivity_AA.class);

                nextIntent.putExtra("URL", "https://appointments.uidai.gov.in/EACenterSearch.aspx?value=1");
                nextIntent.putExtra("title", getString(R.string.aadhar_enrolment));
                nextIntent.putExtra("desc", getString(R.string.center));

                startActivity(nextIntent);
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the default back handling, which finishes this activity and returns to the
                // previous screen.
                onBackPressed();
            }
        });

    }




    @Override
    public void onDestroy() {
        // The ad views are released before super.onDestroy; the null checks cover a setup that
        // stopped early.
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
     * Worked case: with adsCountShow 3, opening the screen at adsCount 3 loads nothing and moves
     * the counter to 4; the next click then loads an interstitial, shows the overlay and moves it
     * to 5. Each call raises the counter by exactly one, whether or not it loads an ad.
     */
    public void showInterstitialAd() {
        // Loads an interstitial once the shared counter has passed the threshold
        if (AdUnitIds.adsCount > AdUnitIds.adsCountShow) {
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdUnitIds.fbFull);
            InterstitialAdListener interstitialAdListener = new AadharInterstitialAdListener(Arthadaya_AadharActivity_AA.this, interstitialAd);
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
            // The overlay stays visible until hideProgressOverlay runs; nothing else in this class
            // hides it.
            progressOverlay.setVisibility(RelativeLayout.VISIBLE);
        }
        AdUnitIds.adsCount++;
    }

    /**
     * Public and not called within this class; it undoes the VISIBLE state set by
     * showInterstitialAd.
     */
    public void hideProgressOverlay() {
        progressOverlay.setVisibility(RelativeLayout.INVISIBLE);
    }
}

/*
 * Runs the start screen. onCreate sets a fullscreen layout, loads a native ad into the starApp
 * container and a banner into the adView container, and may start an interstitial depending on the
 * shared counter in AdUnitIds. It then asks for storage and camera access if any of them is
 * missing, and wires four buttons: three open other activities and one opens the store listing.
 * The back key goes through a confirm dialog instead of closing the screen at once. Between
 * onResume and onPause a fresh ConnectivityReceiver listens for connectivity broadcasts, and the
 * ad views are paused, resumed and destroyed with the activity.
 */
package com.obtalia.scanner2020;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.ConnectivityReceiver;
import app.ads.MainBannerAdListener;
import app.ads.MainInterstitialAdListener;
import app.ads.MainNativeAdListener;
import app.adconfig.AdUnitIds;

import com.obtalia.scanner2020.Arthadaya_UpdateAdhar_AA.Arthadaya_AadharActivity_AA;
import com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS.Saptajihva_StarActivity_SS;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class Akroora_Samuel_AA extends Activity {

    /**
     * Checked in onCreate and, if any entry is not granted, requested as a whole; the constructor
     * fills it, so it is ready before onCreate runs.
     */
    public String[] permissions;
    /**
     * Tag sent with requestPermissions so that a result callback can match the reply; fixed at 1
     * by the constructor.
     */
    public int permissionRequestCode;

    /**
     * Replaced by a new receiver on every onResume and unregistered in onPause, so it always
     * refers to the receiver registered by the latest resume.
     */
    public ConnectivityReceiver networkReceiver;
    /**
     * Shown while an interstitial loads; it is found in onCreate, so hideProgressOverlay must not
     * run before that.
     */
    public RelativeLayout progressOverlay;

    public AdView bannerAdView;
    /**
     * Only paused, resumed and destroyed here, each time behind a null check, so those calls do
     * nothing unless something else assigns it.
     */
    public com.google.android.gms.ads.AdView gmsAdView;

    public RelativeLayout adContainer;
    public RelativeLayout secondAdContainer;

    /**
     * The permission list covers reading and writing external storage plus the camera.
     */
    public Akroora_Samuel_AA() {
        permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        permissionRequestCode = 1;
    }

    /**
     * Builds a native ad with the fbNative id, hands the ad and the starApp container to
     * MainNativeAdListener, then starts the load; it calls findViewById, so it must run after
     * setContentView.
     */
    public void loadNativeAd() {
        RelativeLayout starAppContainer = findViewById(R.id.starApp);
        NativeAd nativeAd = new NativeAd(getApplicationContext(), AdUnitIds.fbNative);
        NativeAdListener nativeAdListener = new MainNativeAdListener(Akroora_Samuel_AA.this, nativeAd, starAppContainer);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }


    /**
     * Undoes the VISIBLE state that onCreate sets when it starts an interstitial; it is public and
     * is not called inside this class.
     */
    public void hideProgressOverlay() {
        progressOverlay.setVisibility(RelativeLayout.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.akroora_start);

        // Runs after setContentView because it looks up the starApp view.
        loadNativeAd();

        progressOverlay = findViewById(R.id.progress_overlay);

        adContainer = findViewById(R.id.adView);
        // The banner uses the fbBanner id at 50dp height and goes into the adView container before
        // it loads.
        bannerAdView = new AdView(getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAdView);

        bannerAdView.loadAd();
        bannerAdView.setAdListener(new MainBannerAdListener(this));

        // Loads an interstitial once the shared counter has passed the threshold
        if (AdUnitIds.adsCount > AdUnitIds.adsCountShow) {
            // Worked case: with adsCountShow 2 and adsCount 3 on entry, an interstitial loads and
            // the overlay appears; with adsCount 2 nothing loads, but the counter still moves to
            // 3, so the next screen that runs the same check will load one.
            InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdUnitIds.fbFull);
            InterstitialAdListener interstitialAdListener = new MainInterstitialAdListener(Akroora_Samuel_AA.this, interstitialAd);
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
            // The overlay stays up until hideProgressOverlay is called.
            progressOverlay.setVisibility(RelativeLayout.VISIBLE);
        }
        // Incremented on every creation whether or not an ad loaded, so the counter tracks screens
        // and clicks across every class that shares AdUnitIds, not ads shown.
        AdUnitIds.adsCount++;

        // Starts true, so below API 23 the loop is skipped and no request is made, since those
        // versions grant permissions at install time.
        boolean hasAllRequiredPermissions = true;

        String[] requiredPermissions = permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requiredPermissions != null) {
            // Stops at the first permission that is not granted; for example, with storage granted
            // and the camera denied, the flag turns false on the third entry.
            for (String requiredPermission : requiredPermissions) {
                int permissionCode = ContextCompat.checkSelfPermission(this, requiredPermission);
                if (permissionCode != PackageManager.PERMISSION_GRANTED) {
                    hasAllRequiredPermissions = false;
                    break;
                }
            }
        }
        if (!hasAllRequiredPermissions) {
            // Asks for the whole list under permissionRequestCode, including permissions that are
            // already granted.
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
        final TextView startButton = findViewById(R.id.iv_Start);
        final TextView peLoanButton = findViewById(R.id.peload);
        final TextView rateUsButton = findViewById(R.id.iv_rateus);
        final TextView updateAadhaarButton = findViewById(R.id.updateadhar);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of these three buttons opens a new activity on top of this one, which stays
                // in the back stack.
                startActivity(new Intent (Akroora_Samuel_AA.this, Akroora_Joseph_AA.class));
            }
        });
        peLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent (Akroora_Samuel_AA.this, Saptajihva_StarActivity_SS.class));
            }
        });
        updateAadhaarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent (Akroora_Samuel_AA.this, Arthadaya_AadharActivity_AA.class));
            }
        });

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore();
            }
        });

    }

    /**
     * Appends getPackageName to the store details address, so the link follows whatever
     * application id the build uses; startActivity throws ActivityNotFoundException if no app can
     * handle the VIEW intent.
     */
    public void openPlayStore() {
        Intent intent;
        StringBuilder builder;
        builder = new StringBuilder();
        String storeUrl = "https://play.google.com/store/apps/details?id=";
        builder.append(storeUrl);
        builder.append(getPackageName());
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The ad views are released before super.onDestroy; the null checks cover the case where
        // onCreate stopped before building them.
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
        // Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gmsAdView != null) {
            gmsAdView.resume();
        }
        // Builds a new receiver on each resume, given this activity; the one from the previous
        // resume was unregistered in onPause.
        networkReceiver = new ConnectivityReceiver(this);
        // Registered at runtime, so connectivity change broadcasts arrive only while the screen is
        // between resume and pause.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }
}

/*
 * Shows a menu of fourteen cards; tapping one opens the detail screen with a title and a body text
 * taken from the string resources that belong to that card. On creation it places an Audience
 * Network banner. Once the shared AdUnitIds.adsCount exceeds adsCountShow, it also loads an
 * interstitial and shows a progress overlay until hideProgress hides it. Every creation increments
 * adsCount, the same static counter the detail screen reads and increments. Each card tap first
 * toggles a persisted mainCount flag between 0 and 1 and then navigates.
 */
package com.obtalia.scanner2020.Saptajihva_AdharCardPeLoan_SS;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.obtalia.scanner2020.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.adconfig.AdUnitIds;
import app.ads2.MainBannerAdListener;
import app.ads2.MainInterstitialAdListener;

/**
 * The activity is the click listener for every card, so one onClick handles all fourteen and
 * dispatches on the view id.
 */
public class Saptajihva_MainActivity_SS extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fourteen card layouts, bound to ids re1 through re14 in onCreate, each leading to a
     * different detail entry.
     */
    public RelativeLayout
            card1, card2, card3, card4, card5, card6, card7,
            card8, card9, card10, card11, card12, card13,card14;
    public Toolbar toolbar;


    /**
     * Checked for null in onDestroy, onPause and onResume, so those calls act only when this view
     * has been set.
     */
    public com.google.android.gms.ads.AdView admobBannerView;

    public RelativeLayout adContainer;
    /**
     * Kept in a field so onDestroy can destroy the banner placed into adContainer.
     */
    public AdView bannerAd;

    /**
     * Made visible while an interstitial loads, and hidden again by hideProgress.
     */
    public RelativeLayout progressOverlay;
    public RelativeLayout adContainerExtra;

    /**
     * Mirrors the value stored under mainCount during onClick; the preference, not this field,
     * carries the count between instances.
     */
    public int clickCount = 0;

    @Override
    public void onBackPressed() {
        // Both branches call ExitHandler.onExit and then finish, so the connectivity result does
        // not change what a back press does.
        if (hasNetworkConnection()) {
            ExitHandler.onExit();
            finish();
        } else {
            ExitHandler.onExit();
            finish();
        }
    }

    /**
     * Returns true only when there is an active network that reports both connected and available;
     * with no active network it returns false.
     */
    public boolean hasNetworkConnection() {

        ConnectivityManager cm =
                (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.saptajihva_activitymain);

        progressOverlay = findViewById(R.id.progress_overlay);
        adContainer = findViewById(R.id.adView);
        // The banner is created with the fbBanner id fetched at splash.
        bannerAd = new AdView(this.getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        // Request an ad
        bannerAd.loadAd();
        bannerAd.setAdListener(new MainBannerAdListener(this));

        // Interstitials start only once the shared counter passes the threshold. For example, with
        // adsCountShow 2 and adsCount starting at 0, the first three screen openings (adsCount 0,
        // 1, 2) load none, while the fourth (adsCount 3) and every later one loads an
        // interstitial, because the counter only grows.
        if (AdUnitIds.adsCount > AdUnitIds.adsCountShow) {

            //----------------------------Facebook Interstitial Ad----------------------------
            InterstitialAd interstitialAd = new InterstitialAd(this.getApplicationContext(), AdUnitIds.fbFull);
            interstitialAd.setAdListener(new MainInterstitialAdListener(this, interstitialAd));
            // Load the ad
            interstitialAd.loadAd();
            // The overlay covers the screen while the interstitial loads, until hideProgress makes
            // it invisible.
            progressOverlay.setVisibility(View.VISIBLE);
            //----------------------------Facebook Interstitial Ad----------------------------

        }

        // Incremented on every creation whether or not an interstitial was loaded; the detail
        // screen increments the same static value.
        AdUnitIds.adsCount++;

        toolbar = findViewById(R.id.toolbar);

        // These lookups must follow setContentView; an id missing from the layout returns null,
        // and the setOnClickListener calls below would then throw.
        card1 = findViewById(R.id.re1);
        card2 = findViewById(R.id.re2);
        card3 = findViewById(R.id.re3);
        card4 = findViewById(R.id.re4);
        card5 = findViewById(R.id.re5);
        card6 = findViewById(R.id.re6);
        card7 = findViewById(R.id.re7);
        card8 = findViewById(R.id.re8);
        card9 = findViewById(R.id.re9);
        card10 = findViewById(R.id.re10);
        card11 = findViewById(R.id.re11);
        card12 = findViewById(R.id.re12);
        card13 = findViewById(R.id.re13);
        card14 = findViewById(R.id.re14);

        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        card4.setOnClickListener(this);
        card5.setOnClickListener(this);
        card6.setOnClickListener(this);
        card7.setOnClickListener(this);
        card8.setOnClickListener(this);
        card9.setOnClickListener(this);
        card10.setOnClickListener(this);
        card11.setOnClickListener(this);
        card12.setOnClickListener(this);
        card13.setOnClickListener(this);
        card14.setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        // Destroys the banners before the superclass call so their resources are released with the
        // activity.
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

    @Override
    public void onClick(View view) {

        // The count lives in a private preferences file named mainCount, under a key of the same
        // name, so it survives restarts of the activity and of the app.
        SharedPreferences prefs = getSharedPreferences("mainCount", MODE_PRIVATE);
        clickCount = prefs.getInt("mainCount", 0);

        // The stored flag alternates, with 0 becoming 1 on one tap and 1 becoming 0 on the next,
        // and both paths navigate. A stored value above 1 matches neither branch, so the tap then
        // does nothing.
        if (clickCount <= 0) {
            clickCount++;
            SharedPreferences.Editor editor = getSharedPreferences("mainCount", MODE_PRIVATE).edit();
            editor.putInt("mainCount", clickCount);
            // commit writes synchronously before navigating; its boolean result is not checked.
            editor.commit();
            Saptajihva_goingForword(view);
        } else if (clickCount == 1) {
            clickCount = 0;
            SharedPreferences.Editor editor = getSharedPreferences("mainCount", MODE_PRIVATE).edit();
            editor.putInt("mainCount", clickCount);
            editor.commit();
            // Both branches navigate the same way, so connectivity does not affect the outcome.
            if (hasNetworkConnection()) {
                Saptajihva_goingForword(view);
            } else {
                Saptajihva_goingForword(view);
            }
        }

    }

    public void hideProgress()
    {
        // INVISIBLE rather than GONE keeps the overlay's place in the layout.
        progressOverlay.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps the tapped card's id to a pair of string resources and starts the detail screen with
     * them as extras: jsonlink carries the body text and jsonname the title. An id outside re1 to
     * re14 matches no case, and nothing starts.
     */
    public void Saptajihva_goingForword(View view) {
        switch (view.getId()) {

            // Card reN uses textN-1 and titleN-1, except re1, which uses the unnumbered text and
            // title; for example, re5 sends text4 and title4.
            case R.id.re1:
                Intent intent = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent.putExtra("jsonlink", getResources().getString(R.string.text));
                intent.putExtra("jsonname", getResources().getString(R.string.title));
                startActivity(intent);
                break;
            case R.id.re2:
                Intent intent2 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent2.putExtra("jsonlink", getResources().getString(R.string.text1));
                intent2.putExtra("jsonname", getResources().getString(R.string.title1));
                startActivity(intent2);
                break;
            case R.id.re3:
                Intent intent3 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent3.putExtra("jsonlink", getResources().getString(R.string.text2));
                intent3.putExtra("jsonname", getResources().getString(R.string.title2));
                startActivity(intent3);
                break;
            case R.id.re4:
                Intent intent4 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent4.putExtra("jsonlink", getResources().getString(R.string.text3));
                intent4.putExtra("jsonname", getResources().getString(R.string.title3));
                startActivity(intent4);
                break;
            case R.id.re5:
                Intent intent5 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent5.putExtra("jsonlink", getResources().getString(R.string.text4));
                intent5.putExtra("jsonname", getResources().getString(R.string.title4));
                startActivity(intent5);
                break;
            case R.id.re6:
                Intent intent6 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent6.putExtra("jsonlink", getResources().getString(R.string.text5));
                intent6.putExtra("jsonname", getResources().getString(R.string.title5));
                startActivity(intent6);
                break;
            case R.id.re7:
                Intent intent7 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent7.putExtra("jsonlink", getResources().getString(R.string.text6));
                intent7.putExtra("jsonname", getResources().getString(R.string.title6));
                startActivity(intent7);
                break;
            case R.id.re8:
                Intent intent8 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent8.putExtra("jsonlink", getResources().getString(R.string.text7));
                intent8.putExtra("jsonname", getResources().getString(R.string.title7));
                startActivity(intent8);
                break;
            case R.id.re9:
                Intent intent9 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent9.putExtra("jsonlink", getResources().getString(R.string.text8));
                intent9.putExtra("jsonname", getResources().getString(R.string.title8));
                startActivity(intent9);
                break;
            case R.id.re10:
                Intent intent10 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent10.putExtra("jsonlink", getResources().getString(R.string.text9));
                intent10.putExtra("jsonname", getResources().getString(R.string.title9));
                startActivity(intent10);
                break;
            case R.id.re11:
                Intent intent11 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent11.putExtra("jsonlink", getResources().getString(R.string.text10));
                intent11.putExtra("jsonname", getResources().getString(R.string.title10));
                startActivity(intent11);
                break;
            case R.id.re12:
                Intent intent12 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent12.putExtra("jsonlink", getResources().getString(R.string.text11));
                intent12.putExtra("jsonname", getResources().getString(R.string.title11));
                startActivity(intent12);
                break;
            case R.id.re13:
                Intent intent13 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent13.putExtra("jsonlink", getResources().getString(R.string.text12));
                intent13.putExtra("jsonname", getResources().getString(R.string.title12));
                startActivity(intent13);
                break;
            // The last card, re14, sends text13 and title13, the highest-numbered pair.
            case R.id.re14:
                Intent intent14 = new Intent(Saptajihva_MainActivity_SS.this, Saptajihva_Detail_SS.class);
                intent14.putExtra("jsonlink", getResources().getString(R.string.text13));
                intent14.putExtra("jsonname", getResources().getString(R.string.title13));
                startActivity(intent14);
                break;
        }
    }
}

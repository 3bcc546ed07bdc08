/*
 * Lists the cards kept in the saved-card store and removes cards by uid. onCreate sets up the same
 * banner and threshold-driven interstitial as the scan screen, then parses the stored JSON array
 * into JSONObjects for CardListAdapter. removeSavedCard rewrites the stored text without the
 * matching cards. It uses the cardStore that onCreate creates, so it must not run before onCreate.
 */
package com.obtalia.scanner2020;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.ads.CardListAdapter;
import app.scanner.ads.SavedCardStore;
import app.ads.LawrenceBannerAdListener;
import app.ads.LawrenceInterstitialListener;
import app.adconfig.AdUnitIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Akroora_Lawrence_AA extends AppCompatActivity {
  public RelativeLayout adContainer;
  public AdView adView;
  public RelativeLayout overlayContainer;
  public JSONArray savedCardArray;
  public SavedCardStore cardStore;
  public com.google.android.gms.ads.AdView googleAdView;
  public RelativeLayout progressOverlay;
  public ArrayList<JSONObject> savedCards;
  public ListView savedCardList;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.akroora_activitysaved);

    this.progressOverlay = findViewById(R.id.progress_overlay);
    adContainer = findViewById(R.id.adView);
    this.adView = new AdView(getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
    adContainer.addView(this.adView);
    this.adView.loadAd();
    this.adView.setAdListener(new LawrenceBannerAdListener(this));

    // adsCount is the app-wide counter, so opening any screen counts toward the interstitial.
    if (AdUnitIds.adsCount > AdUnitIds.adsCountShow)
    {
      InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdUnitIds.fbFull);
      interstitialAd.setAdListener(new LawrenceInterstitialListener(this, interstitialAd));
      interstitialAd.loadAd();
      this.progressOverlay.setVisibility(View.VISIBLE);
    }
    AdUnitIds.adsCount++;

    this.savedCardList = findViewById(R.id.lv_saved_card_list);

    this.cardStore = new SavedCardStore(this);
    String savedCardStorage = this.cardStore.load();
    // Empty storage returns before any adapter is set, so the list stays empty.
    if (savedCardStorage.length() <= 0)
    {
        return;
    }
    try {
        try {
            // If parsing fails, savedCardArray stays null, the length call below throws, and the
            // outer Throwable catch logs it, so no adapter is set.
            this.savedCardArray = new JSONArray(savedCardStorage);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // throw null raises a NullPointerException, taking the same exit as a failed parse when
        // the array holds no cards.
        if (this.savedCardArray.length() < 1)
        {
            throw null;
        }
        this.savedCards = new ArrayList<JSONObject>();
        for (int i = 0; i < this.savedCardArray.length(); i++) {
            try {
                // An entry that is not a JSON object is logged and skipped, so the list can be
                // shorter than the array.
                this.savedCards.add(this.savedCardArray.getJSONObject(i));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        this.savedCardList.setAdapter(new CardListAdapter(this, this.savedCards));
        return;
    } catch (Throwable e1) {
        e1.printStackTrace();
        return;
    }
  }

  @Override
  public void onDestroy()
  {
    if (this.googleAdView != null)
    {
      this.googleAdView.destroy();
    }
    if (this.adView != null)
    {
      this.adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    if (this.googleAdView != null) {
      this.googleAdView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (this.googleAdView != null) {
      this.googleAdView.resume();
    }
  }

  /**
   * Keeps each card whose uid differs and saves the rest, so every duplicate of the uid goes. A
   * card with no uid key makes getString throw, so it is dropped too. Only the store changes, and
   * savedCards and the adapter still hold the removed card. A null uid throws from equals inside
   * the loop, and the outer catch then skips the save.
   */
  public void removeSavedCard(String uid)
  {
    String stored = this.cardStore.load();
    if (stored.length() <= 0) return;
    try {
        JSONArray cards;
        try {
            cards = new JSONArray(stored);
        } catch (JSONException e1) {
            e1.printStackTrace();
            cards = null;
        }

        JSONArray remaining = new JSONArray();
        for (int i = 0; i < cards.length(); i++) {
            try {
                if(!uid.equals(cards.getJSONObject(i).getString("uid")))
                    remaining.put(cards.getJSONObject(i));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        this.cardStore.save(remaining.toString());
        // An empty result is saved before this throw, which the catch only logs.
        if(remaining.length() < 1)
            throw null;
    } catch (Throwable e1) {
        e1.printStackTrace();
    }
  }

  public void hideProgressOverlay() {
    progressOverlay.setVisibility(View.INVISIBLE);
  }
}

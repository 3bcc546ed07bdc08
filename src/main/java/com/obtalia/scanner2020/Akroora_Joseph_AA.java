/*
 * Starts a QR scan after a short wait, reads the scanned text as XML into nine string fields, then
 * shows those fields, shares them as plain text or appends them as JSON to the saved-card store.
 * scanNow builds the scanner intent by hand and starts it for a result. onActivityResult fills the
 * fields with a pull parser and calls showScannedData. shareData and saveCard read the same fields
 * later, so they use whatever the last scan set. onCreate also loads a banner ad and, once the
 * app-wide counter passes its threshold, an interstitial shown behind the progress overlay.
 */
package com.obtalia.scanner2020;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.CaptureActivity;

import app.ads.JosephBannerAdListener;
import app.ads.JosephInterstitialListener;
import app.adconfig.AdUnitIds;
import app.scanner.ads.SavedCardStore;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Screen that starts a QR scan, parses the scanned XML into card fields, then shows, shares and
 * saves them. It shows a banner ad, and an interstitial once the app-wide counter passes a
 * threshold.
 */
public class Akroora_Joseph_AA extends AppCompatActivity
{
  public RelativeLayout adContainer;
  public AdView adView;
  public RelativeLayout spareContainer;
  public LinearLayout actionButtonWrapper;
  public TextView cancelActionView;
  public TextView cityView;
  public String city;
  public String district;
  public TextView districtView;
  public String gender;
  public TextView genderView;
  public com.google.android.gms.ads.AdView googleAdView;
  public LinearLayout mainLayout;
  public String name;
  public TextView nameView;
  public String pinCode;
  public TextView pinCodeView;
  public String postOffice;
  public TextView postOfficeView;
  public ProgressDialog progressDialog;
  public RelativeLayout progressOverlay;
  public LinearLayout scannedDataWrapper;
  public String state;
  public TextView stateView;
  public String uid;
  public TextView uidView;
  public String yearOfBirth;
  public TextView yobView;
  /**
   * Holds the pull parser's current event type during parsing, where 0 is START_DOCUMENT and 1 is
   * END_DOCUMENT.
   */
  public int parseEventType;
  /**
   * Created anew for each scan result that onActivityResult parses.
   */
  public XmlPullParser xmlParser;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A null result leads to the toast in the else branch, so a result for another request code
    // never reaches the parser.
    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (result != null)
    {
      String content = result.contents;
      // Empty or missing contents end here with a toast, leaving the fields and the screen as they
      // were.
      if ((content == null) || (content.isEmpty()))
      {
        Toast.makeText(getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
        return;
      }
      try
      {
        try
        {
          // Each setup step catches and logs only its own XmlPullParserException and then
          // continues; any other exception falls to the outer Throwable catch, which logs it and
          // skips showScannedData.
          XmlPullParserFactory xmlParserFactory = XmlPullParserFactory.newInstance();
          this.xmlParser = xmlParserFactory.newPullParser();
        }
        catch (XmlPullParserException e1)
        {
          e1.printStackTrace();
        }
        try
        {
          // With namespace processing off, getName returns tags as written and attributes are read
          // below with a null namespace.
          this.xmlParser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
        }
        catch (XmlPullParserException e1)
        {
          e1.printStackTrace();
        }
        try
        {
          this.xmlParser.setInput(new StringReader(content));
        }
        catch (XmlPullParserException e1)
        {
          e1.printStackTrace();
        }
        // holds the scanned text until the first event type is read
        String eventType = content;
        try
        {
          // The event type is carried as a decimal string and parsed at the top of the loop; if
          // this call fails, parseInt meets the scanned text itself, throws NumberFormatException,
          // and the outer catch ends the method.
          eventType = Integer.toString(this.xmlParser.getEventType());
        }
        catch (XmlPullParserException e1)
        {
          e1.printStackTrace();
        }
        // Walks every event until END_DOCUMENT (1) and skips START_DOCUMENT (0); for one
        // self-closing PrintLetterBarcodeData element the events are 0, 2 (START_TAG, which fills
        // all nine fields), 3 (END_TAG) and 1, which ends the loop.
        for (;;)
        {
          this.parseEventType = Integer.parseInt(eventType);
          if (this.parseEventType == 1) {
            break;
          }
          if (this.parseEventType != 0)
          {
          	// Every start tag overwrites the fields, so the last start tag in the document decides
          	// the values, and any absent attribute becomes null.
          	if (parseEventType== XmlPullParser.START_TAG && "PrintLetterBarcodeData".equals(xmlParser.getName())){
  	    		uid = xmlParser.getAttributeValue(null, "uid");
  	    		name = xmlParser.getAttributeValue(null, "name");
  	    		gender = xmlParser.getAttributeValue(null, "gender");
  	    		yearOfBirth = xmlParser.getAttributeValue(null, "yob");
  	    		city= xmlParser.getAttributeValue(null, "vtc");
  	    		postOffice= xmlParser.getAttributeValue(null, "po");
  	    		district= xmlParser.getAttributeValue(null, "dist");
  	    		state= xmlParser.getAttributeValue(null, "state");
  	    		pinCode= xmlParser.getAttributeValue(null, "pc");
  	    	} else if (parseEventType == XmlPullParser.START_TAG) {
  	    		// other start tags carry short attribute names
  	    		uid = xmlParser.getAttributeValue(null, "u");
  	    		name = xmlParser.getAttributeValue(null, "n");
  	    		gender = xmlParser.getAttributeValue(null, "g");
  	    		yearOfBirth = xmlParser.getAttributeValue(null, "d");
  	    		city = xmlParser.getAttributeValue(null, "a");
  	    		postOffice = district = state = pinCode = null;
  	    		xmlParser.getAttributeValue(null, "i");
  	    	} else if(parseEventType == XmlPullParser.END_TAG) {
  	    		new StringBuilder().append("End tag ").append(xmlParser.getName());
  	    	} else if(parseEventType == XmlPullParser.TEXT) {
  	    		new StringBuilder().append("Text ").append(xmlParser.getText());
  	    	}
          }
          try
          {
            // A malformed document stops at next() and the method returns without showScannedData,
            // so values from earlier tags stay in the fields but are not shown.
            eventType = String.valueOf(this.xmlParser.next());
          }
          catch (XmlPullParserException e1)
          {
	        		e1.printStackTrace();
	        		return;
          }  catch (IOException e1)
          {
	            e1.printStackTrace();
	            return;
          }
        }
        // postOffice, district, state and pinCode are read only from the PrintLetterBarcodeData tag;
        // other tags clear them.
        showScannedData();
        return;
      }
      catch (Throwable throwable)
      {
		throwable.printStackTrace();
      }
    }
    else
    {
      Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.akroora_main);
    this.progressOverlay = findViewById(R.id.progress_overlay);
    adContainer = findViewById(R.id.adView);
    this.adView = new AdView(getApplicationContext(), AdUnitIds.fbBanner, AdSize.BANNER_HEIGHT_50);
    adContainer.addView(this.adView);
    this.adView.loadAd();
    this.adView.setAdListener(new JosephBannerAdListener(this));

    // adsCount is the app-wide counter shared with the other screens, and every onCreate adds
    // one, including recreation. The overlay stays visible until hideProgressOverlay runs.
    if (AdUnitIds.adsCount > AdUnitIds.adsCountShow)
    {
      InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdUnitIds.fbFull);
      interstitialAd.setAdListener(new JosephInterstitialListener(this, interstitialAd));
      interstitialAd.loadAd();
      this.progressOverlay.setVisibility(View.VISIBLE);
    }
    // The counter rises after the check, so the screen that reaches the threshold shows no
    // interstitial yet; e.g. with adsCountShow 2, opens that see counts 0, 1 and 2 skip it, and
    // the next, seeing 3, loads one.
    AdUnitIds.adsCount++;

    // These lookups must follow setContentView; showHome, showScannedData and onActivityResult use
    // the references.
    this.uidView = findViewById(R.id.tv_sd_uid);
    this.nameView = findViewById(R.id.tv_sd_name);
    this.genderView = findViewById(R.id.tv_sd_gender);
    this.yobView = findViewById(R.id.tv_sd_yob);
    this.cityView = findViewById(R.id.tv_sd_vtc);
    this.postOfficeView = findViewById(R.id.tv_sd_po);
    this.districtView = findViewById(R.id.tv_sd_dist);
    this.stateView = findViewById(R.id.tv_sd_state);
    this.pinCodeView = findViewById(R.id.tv_sd_pc);
    this.cancelActionView = findViewById(R.id.tv_cancel_action);
    this.scannedDataWrapper = findViewById(R.id.ll_scanned_data_wrapper);
    this.mainLayout = findViewById(R.id.ll_main);
    this.actionButtonWrapper = findViewById(R.id.ll_action_button_wrapper);
  }

  @Override
  public void onDestroy()
  {
    // Both ad views are destroyed before super.onDestroy, and each null check skips a view that
    // was never set.
    if (googleAdView != null)
    {
      googleAdView.destroy();
    }
    if (adView != null)
    {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onPause()
  {
    if (googleAdView != null) {
      googleAdView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (googleAdView != null) {
      googleAdView.resume();
    }
  }

  public void scanNow(View view)
  {
    // The dialog cannot be cancelled and stays for 3000 ms; the delayed Runnable dismisses it and
    // then launches the scanner.
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage("Please wait...");
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
    // new Handler() binds to the looper of the calling thread, here the UI thread handling the
    // click, so the Runnable runs there.
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        progressDialog.dismiss();
		IntentIntegrator integrator = new IntentIntegrator(Akroora_Joseph_AA.this);
		integrator.desiredBarcodeFormats = IntentIntegrator.QR_CODE_TYPES;
		integrator.moreExtras.put("PROMPT_MESSAGE", "Scan Aadhar Card QR Code");
		integrator.moreExtras.put("SCAN_CAMERA_ID", 0);
		Activity activity = integrator.activity;
		// CaptureActivity becomes the target only when the integrator has no capture activity set.
		if (integrator.captureActivity == null) {
		  integrator.captureActivity = CaptureActivity.class;
		}
		Class captureActivity = integrator.captureActivity;
		Intent intent = new Intent(activity, captureActivity);
		intent.setAction("com.google.zxing.client.android.SCAN");
		if (integrator.desiredBarcodeFormats != null)
		{
		  // Formats are joined with commas and no trailing separator; e.g. formats A and B give
		  // "A,B".
		  StringBuilder formats = new StringBuilder();
		  Iterator formatIterator = integrator.desiredBarcodeFormats.iterator();
		  while (formatIterator.hasNext())
		  {
			String format = (String)formatIterator.next();
			if (formats.length() > 0) {
			  formats.append(',');
			}
			formats.append(format);
		  }
		  intent.putExtra("SCAN_FORMATS", formats.toString());
		}
		// CLEAR_TOP removes activities above a scanner already in the task, and
		// CLEAR_WHEN_TASK_RESET drops the scanner when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Each extra is put with its boxed type so the scanner can read it with the matching
		// getter; e.g. SCAN_CAMERA_ID, an Integer, goes in as an int, and PROMPT_MESSAGE, a
		// String, falls to toString.
		Iterator extraIterator = integrator.moreExtras.entrySet().iterator();
		while (extraIterator.hasNext())
		{
		  Map.Entry entry = (Map.Entry)extraIterator.next();
		  String key = (String)entry.getKey();
		  Object value = entry.getValue();
		  if ((value instanceof Integer))
		  {
			intent.putExtra(key, (Integer)value);
		  }
		  else if ((value instanceof Long))
		  {
			intent.putExtra(key, (Long)value);
		  }
		  else if ((value instanceof Boolean))
		  {
			intent.putExtra(key, (Boolean)value);
		  }
		  else if ((value instanceof Double))
		  {
			intent.putExtra(key, (Double)value);
		  }
		  else if ((value instanceof Float))
		  {
			intent.putExtra(key, (Float)value);
		  }
		  else if ((value instanceof Bundle))
		  {
			intent.putExtra(key, (Bundle)value);
		  }
		  else
		  {
			intent.putExtra(key, value.toString());
		  }
		}
		// REQUEST_CODE lets parseActivityResult in onActivityResult recognise this result.
		integrator.activity.startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
      }
    }
    , 3000L);
  }

  public void shareData(View view)
  {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
    // String concatenation turns a null field into the word null in the shared text, and
    // postOffice is not included.
    intent.putExtra("android.intent.extra.TEXT", " https://play.google.com/store/apps/details?id=" + getPackageName() + " \n UID : " + this.uid + " \n Name : " + this.name + "\n Gender : " + this.gender + "\n Date Of Birth : " + this.yearOfBirth + "\n City : " + this.city + "\n District : " + this.district + "\n State : " + this.state + "\n Pincode : " + this.pinCode);
    startActivity(Intent.createChooser(intent, "Share Image using"));
  }

  public void showHome(View view)
  {
    // Reverses showScannedData, but the field values stay in memory, so sharing and saving still
    // use the last scan.
    this.mainLayout.setVisibility(View.VISIBLE);
    this.scannedDataWrapper.setVisibility(View.GONE);
    this.actionButtonWrapper.setVisibility(View.GONE);
  }

  /**
   * Appends the card on show to the JSON array in SavedCardStore, with the keys CardListAdapter
   * reads.
   */
  public void saveCard(View view)
  {
    SavedCardStore cardStore = new SavedCardStore(this);
    String stored = cardStore.load();
    try
    {
      // Empty stored text starts a new array; text that is not a JSON array throws JSONException,
      // which is logged, and nothing is saved.
      JSONArray cards = stored.length() > 0 ? new JSONArray(stored) : new JSONArray();
      JSONObject card = new JSONObject();
      // JSONObject.put with a null value removes the key, so fields the scan left null are absent
      // from the saved object; e.g. a short-attribute scan stores no po, dist, state or pc.
      card.put("uid", this.uid);
      card.put("name", this.name);
      card.put("gender", this.gender);
      card.put("yob", this.yearOfBirth);
      card.put("vtc", this.city);
      card.put("po", this.postOffice);
      card.put("dist", this.district);
      card.put("state", this.state);
      card.put("pc", this.pinCode);
      // Cards are appended without any uid check, so saving the same scan twice stores two
      // entries.
      cards.put(card);
      cardStore.save(cards.toString());
    }
    catch (JSONException e1)
    {
      e1.printStackTrace();
    }
  }

  public void showSavedCards(View view)
  {
    startActivity(new Intent(this, Akroora_Lawrence_AA.class));
  }

  public void showScannedData()
  {
    this.mainLayout.setVisibility(View.GONE);
    this.scannedDataWrapper.setVisibility(View.VISIBLE);
    this.actionButtonWrapper.setVisibility(View.VISIBLE);

    this.uidView.setText("");
    this.nameView.setText("");
    this.genderView.setText("");
    this.yobView.setText("");
    this.cityView.setText("");
    this.postOfficeView.setText("");
    this.districtView.setText("");
    this.stateView.setText("");
    this.pinCodeView.setText("");
    // TextView shows a null value as empty text, so fields the scan left null appear blank.
    this.uidView.setText(this.uid);
    this.nameView.setText(this.name);
    this.genderView.setText(this.gender);
    this.yobView.setText(this.yearOfBirth);
    this.cityView.setText(this.city);
    this.postOfficeView.setText(this.postOffice);
    this.districtView.setText(this.district);
    this.stateView.setText(this.state);
    this.pinCodeView.setText(this.pinCode);
  }

  /**
   * Sets INVISIBLE, which keeps the overlay's layout space, undoing the VISIBLE set in onCreate.
   */
  public void hideProgressOverlay() {
    progressOverlay.setVisibility(View.INVISIBLE);
  }
}

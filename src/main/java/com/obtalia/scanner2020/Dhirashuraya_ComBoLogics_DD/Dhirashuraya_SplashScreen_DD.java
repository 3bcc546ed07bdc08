/*
 * Lets the app continue only with a network connection, and fetches the ad configuration before
 * moving on. onCreate scans all networks for one in the CONNECTED state; if there is none, it
 * shows a dialog that cannot be cancelled and whose OK button goes to ExitDialogListener.
 * Otherwise ConfigFetchTask downloads a JSON document in the background and copies its fields into
 * the static AdUnitIds. Back on the UI thread it initialises the ad SDKs, hands values to k and
 * f2, and posts SplashOpenMainTask 3000 ms later.
 */
package com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.obtalia.scanner2020.R;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.adconfig.AdUnitIds;
import app.adconfig.ConfigMissingTask;
import app.adconfig.ConfigParseErrorTask;
import app.adconfig.ExitDialogListener;
import app.adconfig.SplashOpenMainTask;
import f.e.k;
import f.h.f2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Dhirashuraya_SplashScreen_DD extends Activity {
    public Handler delayHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.akroora_splash);

        // Stays false when the ConnectivityManager or its network array is null, which leads to
        // the offline dialog below.
        boolean isConnected = false;
        ConnectivityManager conm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conm != null) {
            NetworkInfo[] networkInfo = conm.getAllNetworkInfo();
            if (networkInfo != null) {
                int i = 0;
                // Stops at the first network in the CONNECTED state; an empty array leaves
                // isConnected false.
                while (true) {
                    if (i >= networkInfo.length) {
                        break;
                    } else if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        if (isConnected) {
            new ConfigFetchTask().execute();
            // Returning here skips the offline dialog, and the screen then waits on the task.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Network Not Available! Please Check your Internet Connection!!");
        builder.setPositiveButton("OK", new ExitDialogListener(this));
        // Because the dialog cannot be cancelled, it can only be left through OK and
        // ExitDialogListener.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks keeps SplashOpenMainTask from running when the splash is
        // destroyed during the delay; the field is still null if onDestroy comes before
        // onPostExecute.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
        public Dhirashuraya_SplashScreen_DD splashScreen = Dhirashuraya_SplashScreen_DD.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The configuration URL is stored Base64-encoded and is decoded to UTF-8 text before
            // the request.
            String base64Url = "aHR0cHM6Ly9wYXN0ZWJpbi5jb20vcmF3LzJUUzVBTk0y";
            byte[] data = Base64.decode(base64Url, Base64.DEFAULT);

            String url;
            try {
                url = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // A null return here still leads to onPostExecute, like every other return from
                // this method.
                return null;
            }

            String result = null;
            try {
                URL url2 = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) url2.openConnection();
                urlConnection.setRequestMethod("GET");
                // getInputStream throws when the connection or request fails; the outer catch then
                // leaves result null, which selects ConfigMissingTask below.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder sb = new StringBuilder();

                String line;
                try {
                    // Each line gets a trailing newline. A read error partway through keeps the
                    // lines read so far, and that partial text still goes on to the JSON parse.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Closing in finally releases the stream after both a full read and a
                        // failed one.
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                result = sb.toString();
            } catch (Exception e) {
                // a failed request leaves no configuration to parse
            }


            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);

                    // Each getString or getInt throws JSONException for a missing or mistyped key,
                    // which abandons the remaining assignments. If Varapradaya_PNumber were
                    // missing, fbAppId through sdkAppId would already hold new values and the
                    // later fields would keep their previous ones.
                    AdUnitIds.fbAppId = object.getString("Varapradaya_FAppid");
                    AdUnitIds.fbBanner = object.getString("Varapradaya_Fbanner");
                    AdUnitIds.fbFull = object.getString("Varapradaya_Ffull");
                    AdUnitIds.fbNative = object.getString("Varapradaya_Fnative");
                    AdUnitIds.sdkDeveloper = object.getString("Varapradaya_SDeveloper");
                    AdUnitIds.sdkAppId = object.getString("Varapradaya_SAppid");
                    AdUnitIds.phoneNumber = object.getString("Varapradaya_PNumber");
                    AdUnitIds.osId = object.getString("Varapradaya_OS_ID");
                    // adsCount and adsCountShow drive the interstitial threshold checked by the
                    // menu and detail screens.
                    AdUnitIds.adsCount = object.getInt("Varapradaya_AdsCount");
                    AdUnitIds.adsCountShow = object.getInt("Varapradaya_AdsCountShow");
                    AdUnitIds.adAppId = object.getString("Varapradaya_AAppid");
                    AdUnitIds.adBanner = object.getString("Varapradaya_ABanner");
                    AdUnitIds.adFull = object.getString("Varapradaya_AFull");
                } catch (JSONException e) {
                    // runOnUiThread is needed because doInBackground runs off the UI thread; the
                    // posted task receives this AsyncTask instance.
                    runOnUiThread(new ConfigParseErrorTask(this));
                    return null;
                }
            } else {
                runOnUiThread(new ConfigMissingTask(this));
                return null;
            }
            // Every path returns null, and AsyncTask calls onPostExecute after each of them. SDK
            // initialisation therefore also runs after a failed fetch, using whatever values
            // AdUnitIds holds at that point.
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread once doInBackground finishes; each call here reads the static
            // AdUnitIds fields filled in during the fetch.
            MobileAds.initialize(getApplicationContext(), AdUnitIds.adAppId);
            k.c = AdUnitIds.fbAppId;
            StartAppSDK.init(Dhirashuraya_SplashScreen_DD.this, AdUnitIds.sdkDeveloper, AdUnitIds.sdkAppId);
            f2.v(getApplicationContext(), AdUnitIds.phoneNumber, AdUnitIds.osId, null, null);
            delayHandler = new Handler();
            // The next screen opens 3000 ms after SDK initialisation. The Handler is kept in a
            // field and is cancelled in onDestroy.
            delayHandler.postDelayed(new SplashOpenMainTask(this), 3000);
        }
    }
}

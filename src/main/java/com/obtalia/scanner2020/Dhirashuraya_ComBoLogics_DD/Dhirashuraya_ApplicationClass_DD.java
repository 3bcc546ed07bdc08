/*
 * Prepares process-wide services at startup: multidex before any other code runs, an empty
 * StrictMode VM policy, the Audience Network ad SDK, and a call to f2.I followed by c, a and b on
 * the object it returns.
 */
package com.obtalia.scanner2020.Dhirashuraya_ComBoLogics_DD;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import androidx.multidex.MultiDex;

import f.h.f2;

public class Dhirashuraya_ApplicationClass_DD extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Create StrictMode policy using builder
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();

        // Set the policy using setVmPolicy
        StrictMode.setVmPolicy(vmPolicy);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        f2.g config = f2.I(this);
        config.c(new InitCallback());
        config.a(true);
        config.b();

        // Multiprocess support is switched off only when this is not the ad SDK's own process.
        if (!AudienceNetworkAds.isInAdsProcess(this)) {
            AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        }
    }

    public class InitCallback implements f2.q {
    }
}

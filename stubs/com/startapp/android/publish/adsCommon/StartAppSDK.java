// Stand-in for the StartApp SDK, an outside ad service: there is no SDK to start.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String developerId, String applicationId) {
    }
}

// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service. There is no ad
// to serve here: a load answers its listener with an error, posted on the main looper as the SDK
// answers, so a listener set just after loadAd still hears it.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class NoFill {
    static void answer(final Ad ad, final AdListener[] listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener[0] != null) {
                    listener[0].onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}

// Stand-in for AdMob (com.google.android.gms.ads), an outside ad service. There is no ad to serve
// here: a load answers its listener with "no fill", posted on the main looper as the SDK answers,
// so a listener set just after loadAd still hears it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class NoFill {
    static void answer(final AdListener[] listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener[0] != null) {
                    listener[0].onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}

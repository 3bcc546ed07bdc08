// Stand-in for AdMob (com.google.android.gms.ads), an outside ad service: a banner view that
// never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final AdListener[] listener = new AdListener[1];

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    /**
     * Always no fill; AdMob requests a real ad.
     */
    public void loadAd(AdRequest adRequest) {
        NoFill.answer(listener);
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}

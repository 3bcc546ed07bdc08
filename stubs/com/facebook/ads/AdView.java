// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: a banner view
// that never has an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final AdListener[] listener = new AdListener[1];

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener[0] = adListener;
    }

    /**
     * Always NO_FILL; the SDK fetches ads.
     */
    public void loadAd() {
        NoFill.answer(this, listener);
    }

    public void destroy() {
    }
}

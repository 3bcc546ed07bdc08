// Stand-in for the StartApp SDK, an outside ad service: a banner view that never has an ad to show.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}

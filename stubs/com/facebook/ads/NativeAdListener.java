// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

// Stand-in for AdMob (com.google.android.gms.ads), an outside ad service: an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code a load answers with when there is no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

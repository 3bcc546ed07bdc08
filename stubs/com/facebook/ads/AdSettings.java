// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service.
package com.facebook.ads;

public class AdSettings {
    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
    }
}

// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

// Stand-in for the Audience Network SDK (com.facebook.ads), an outside ad service: a loaded or failed ad.
package com.facebook.ads;

public interface Ad {
}

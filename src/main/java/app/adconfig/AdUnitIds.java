package app.adconfig;

/**
 * The ad configuration the splash screen reads from the remote JSON, shared by every screen.
 */
public class AdUnitIds {
    public static String fbAppId;
    public static String fbBanner;
    public static String fbFull;
    public static String fbNative;
    public static String sdkDeveloper;
    public static String sdkAppId;
    public static String phoneNumber;
    public static String osId;
    /**
     * App-wide counter of screen entries; an interstitial is requested once it passes adsCountShow,
     * and a shown AdMob interstitial resets it to 0.
     */
    public static int adsCount;
    /**
     * Must be exceeded, not just reached: with adsCountShow 2, an interstitial is first requested
     * on the entry where adsCount is 3.
     */
    public static int adsCountShow;
    public static String adAppId;
    public static String adBanner;
    public static String adFull;
}

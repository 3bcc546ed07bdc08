// Stand-in for the Audience Network SDK's settings (f.e.k), an outside ad service: the app id the
// splash hands to it.
package f.e;

public class k {
    public static String c;
}

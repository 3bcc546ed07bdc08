// Stand-in for the push-notification SDK (f.h.f2), an outside service: there is no push service
// here, so starting and configuring it does nothing.
package f.h;

import android.content.Context;

public class f2 {
    /** Callback handed to the SDK when it starts. */
    public interface q {
    }

    /** Builder of the SDK's start-up settings. */
    public static class g {
        public g c(q callback) {
            return this;
        }

        public g a(boolean flag) {
            return this;
        }

        public void b() {
        }
    }

    public static g I(Context context) {
        return new g();
    }

    public static void v(Context context, String phoneNumber, String osId, Object first, Object second) {
    }
}

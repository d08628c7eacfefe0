// Stand-in for the interstitial ad gate: no interstitial can be shown here, so every request passes at once.
package app.access;

import android.app.Activity;
import android.content.Context;

/** Shows an interstitial before a screen opens; here it lets the user through at once. */
public final class AccessGate {
    private static AccessGate instance;

    private AccessGate() {
    }

    public static synchronized AccessGate getInstance(Context context) {
        if (instance == null) {
            instance = new AccessGate();
        }
        return instance;
    }

    public void proceed(Activity activity, AccessCallback callback) {
        callback.onSuccess();
    }
}

// Stand-in for the interstitial ad gate: no interstitial can be shown here, so every request passes at once.
package app.access;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Lets the gate know the ads SDK is ready; with nothing to preload it does nothing more. */
public class InitCompleteListener implements OnInitializationCompleteListener {
    private final AccessGate gate;

    public InitCompleteListener(AccessGate gate) {
        this.gate = gate;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}

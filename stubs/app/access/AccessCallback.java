// Stand-in for the interstitial ad gate: no interstitial can be shown here, so every request passes at once.
package app.access;

/** Told how the gate ended: after the ad closed, or without one. */
public interface AccessCallback {
    void onSuccess();

    void onFailure();
}

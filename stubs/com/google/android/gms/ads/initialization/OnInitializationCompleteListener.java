// Stand-in for Google Mobile Ads: no ad is ever loaded or shown here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

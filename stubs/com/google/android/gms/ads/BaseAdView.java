// Stand-in for Google Mobile Ads: no ad is ever loaded or shown here.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot that stores its settings and reports every load as failed. */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Reports a failed load on a later turn of the main looper; callers set the listener after this. */
    public void loadAd(AdRequest request) {
        post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No ad available", "com.google.android.gms.ads"));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        // Only drops the listener, so a failure report still queued then reports nothing.
        adListener = null;
    }
}

// Stand-in for Google Mobile Ads: no ad is ever loaded or shown here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

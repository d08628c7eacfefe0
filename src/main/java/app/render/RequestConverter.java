/*
 * Converts a request into a future result.
 */
package app.render;

import com.google.android.gms.internal.ads.e1_2;

public interface RequestConverter {
    FutureResult convert(e1_2 request);
}

/*
 * Declares a callback, generic over two type parameters, with a single method, onFailure, that
 * takes an AdError.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
  void onFailure(AdError adError);
}

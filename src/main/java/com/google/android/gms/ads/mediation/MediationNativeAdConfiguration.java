/*
 * Carries the settings for a native mediation request by passing its first ten constructor
 * arguments, in the same order, to the a_2 base constructor.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import app.render.aq;

@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends a_2 {
  // The native ad options are accepted but not passed on to the base class.
  public MediationNativeAdConfiguration(Context context,
             String adUnitId,
             Bundle serverParameters,
             Bundle extras,
             boolean testRequest,
             Location userLocation,
             int userGender,
             int userAge,
             String contentUrl,
             String requestAgent,
             aq nativeAdOptions) {
    // These ten arguments match the banner configuration's super call in order, so both subclasses
    // set up a_2 the same way.
    super(context, adUnitId, serverParameters, extras, testRequest, userLocation, userGender, userAge, contentUrl,
        requestAgent);
  }
}

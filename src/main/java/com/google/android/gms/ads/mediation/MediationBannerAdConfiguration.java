/*
 * Carries the settings for a banner mediation request by passing ten of its eleven constructor
 * arguments, in order, to the a_2 base constructor.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * ParametersAreNonnullByDefault makes every constructor parameter non-null by default, including
 * userLocation and contentUrl.
 */
@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends a_2 {
  // The ad size is accepted but not passed on to the base class.
  public MediationBannerAdConfiguration(
      Context context,
      String adUnitId,
      Bundle serverParameters,
      Bundle networkExtras,
      boolean testRequest,
      Location userLocation,
      int demographicGender,
      int demographicAge,
      String contentUrl,
      AdSize suggestedAdSize,
      String requestAgent) {
    super(
        context,
        adUnitId,
        serverParameters,
        networkExtras,
        testRequest,
        userLocation,
        demographicGender,
        demographicAge,
        contentUrl,
        requestAgent);
  }
}

package com.google.android.gms.ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
  /**
   * Takes the ad error. The interface annotation makes the parameter non-null by default, so
   * callers must never pass null.
   */
  void i(c3.a_2 adError);
}

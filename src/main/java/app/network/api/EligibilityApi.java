package app.network.api;

import app.model.FirstLogin;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * Asks whether a first-login request is eligible; the answer is Boolean.
 */
public interface EligibilityApi {
  public @l_2
  k0_2<Boolean> checkEligibility(@l_2 FirstLogin eligibilityRequest);
}

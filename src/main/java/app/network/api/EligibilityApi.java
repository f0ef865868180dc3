/*
 * Declares one call that takes a FirstLogin request and emits a Boolean through a Single.
 */
package app.network.api;

import app.model.FirstLogin;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface EligibilityApi {
  public @NotNull
  Single<Boolean> checkEligibility(@NotNull FirstLogin eligibilityRequest);
}

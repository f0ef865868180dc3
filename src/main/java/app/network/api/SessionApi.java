/*
 * Declares a Single emitting a Boolean for isActive, and one emitting a UserUniqueId from the rci
 * and userCaptcha strings.
 */
package app.network.api;

import app.model.UserUniqueId;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SessionApi {
  public @NotNull
  Single<Boolean> isActive();

  public @NotNull Single<UserUniqueId> fetchCard(@NotNull final String rci, @NotNull String userCaptcha);
}

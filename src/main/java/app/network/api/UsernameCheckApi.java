/*
 * Declares one call emitting a Boolean for a given username.
 */
package app.network.api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface UsernameCheckApi {
  public @NotNull
  Single<Boolean> isAvailable(@NotNull String username);
}

package app.network.api;

import io.reactivex.k0_2;

import ye.l_2;

public interface UsernameCheckApi {
  /**
   * Answers whether the given username is available, as a Boolean result.
   */
  public @l_2
  k0_2<Boolean> isAvailable(@l_2 String username);
}

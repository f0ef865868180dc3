package app.network.api;

import app.model.UserUniqueId;

import io.reactivex.k0_2;

import ye.l_2;

public interface SessionApi {
  public @l_2
  k0_2<Boolean> isActive();

  /**
   * Fetches a UserUniqueId from rci together with the user's captcha answer.
   */
  public @l_2 k0_2<UserUniqueId> fetchCard(@l_2 final String rci, @l_2 String userCaptcha);
}

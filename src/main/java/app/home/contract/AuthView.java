/*
 * View contract that adds two callbacks to ProductListView: a login result whose token, user id
 * and error message may each be null, and a cancellation notice.
 */
package app.home.contract;

import cb.ProductListView;

import androidx.annotation.Nullable;

public interface AuthView extends ProductListView {

  void onLoginResult(@Nullable String token, @Nullable String userId, @Nullable String errorMessage);

  void onLoginCancelled();
}

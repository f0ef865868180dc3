/*
 * Login screen contract: sign-up, sign-out, hiding progress, and messages flagged as error or not.
 */
package app.presentation;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface LoginView extends BaseView {
    void showSignUp();

    void hideProgress6();

    void showMessage(boolean error, @NonNull String message);

    void onSignOut();
}

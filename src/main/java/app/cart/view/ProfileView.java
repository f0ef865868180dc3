/*
 * Profile screen contract: dismiss the keyboard and show a message string, passed as error.
 */
package app.cart.view;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface ProfileView extends BaseView {

    void hideKeyboard();

    void showMessage(
            @NonNull String error);

}

/*
 * Confirmation screen contract that shows a message built from two required strings.
 */
package app.cart.view;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface ConfirmationView extends BaseView {

    void showMessage(
            @NonNull String message,
            @NonNull String message3);

}

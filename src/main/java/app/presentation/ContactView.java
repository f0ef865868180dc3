/*
 * Contract a contact screen implements so a presenter can show address, phone and email, confirm a
 * send and hide the form.
 */
package app.presentation;

import app.model.UserUniqueId;
import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface ContactView extends BaseView {
    void showSent();

    void showAddress(@NonNull final UserUniqueId uuid, @NonNull final String country, @NonNull final String street);

    void showPhone(@NonNull final String data);

    void showEmail(@NonNull final String data);

    void hideForm();
}

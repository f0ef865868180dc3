/*
 * Contact screen contract that displays a name and an email, both required non-null.
 */
package app.cart.view;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface ContactView extends BaseView {

    void showContact(
            @NonNull String name,
            @NonNull String email);

}

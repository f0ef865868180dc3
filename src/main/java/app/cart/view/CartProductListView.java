/*
 * Single-method contract for a screen that renders a list of CartProductViewModel entries.
 */
package app.cart.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.CartProductViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface CartProductListView extends BaseView {

    void showProducts(
            @NonNull List<CartProductViewModel> product);

}

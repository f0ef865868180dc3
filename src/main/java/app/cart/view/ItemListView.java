/*
 * Item list contract that renders delivery products, each a CartDeliveryProductViewModel, in one
 * call.
 */
package app.cart.view;

import app.cart.mapping.CartDeliveryProductViewModel;

import com.torleria.view.BaseView;

import java.util.List;

import androidx.annotation.NonNull;

public interface ItemListView extends BaseView {

    void showItems(
            @NonNull List<CartDeliveryProductViewModel> deliveryProduct);

}

/*
 * Delivery totals screen contract: header, the list of delivery products, promotion, an empty
 * state and a total with a flag, plus a flag for whether every item is ready for delivery and a
 * call that ends the progress indicator.
 */
package app.cart.view;

import app.cart.mapping.CartDeliveryProductViewModel;
import app.cart.mapping.ProductWeight;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.CartHeaderViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface CartTotalsView extends BaseView {

    void setAllItemsReadyForDelivery(
            boolean value);

    void showTotal(
            float total,
            boolean sign);

    void showHeader(
            @NonNull CartHeaderViewModel header);

    void showList(
            @NonNull List<CartDeliveryProductViewModel> deliveryProduct);

    void showPromotion(
            @NonNull ProductWeight por);

    void showEmpty();

    void hideProgress7();

}

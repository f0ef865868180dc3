/*
 * Cart screen contract that lists CartPaymentMethod items and shows a delivery option as a
 * CartPaymentMethod2 with a string, a banner from CartCheckoutViewModel, a header, a count and an
 * empty state.
 */
package app.cart.view;

import app.cart.mapping.CartCheckoutViewModel;
import app.model.CartPaymentMethod;
import app.model.CartPaymentMethod2;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.CartHeaderViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface CartView extends BaseView {

    void showItems(
            @NonNull List<CartPaymentMethod> items);

    void showDeliveryOption(
            @NonNull CartPaymentMethod2 price2,
            @NonNull String CartPaymentMethod2);

    void showBanner(
            @NonNull CartCheckoutViewModel price);

    void showHeader(
            @NonNull CartHeaderViewModel header);

    void showEmpty();

    void showCount(
            int price1);

    /**
     * The wildcard accepts a list of any CartPaymentMethod2 subtype; implementations can read
     * entries as CartPaymentMethod2 but cannot add to it.
     */
    void showOffers(
            @NonNull List<? extends CartPaymentMethod2> offers);

}

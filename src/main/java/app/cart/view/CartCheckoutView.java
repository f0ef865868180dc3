/*
 * Checkout screen contract in which each section arrives through its own call: the shipping method
 * with an availability flag, pickup-store delivery details, the price summary, user billing as
 * payment, header, products, promotion weight and the current step.
 */
package app.cart.view;

import app.cart.mapping.CartPriceSummaryViewModel;
import app.cart.mapping.CartUserBillingViewModel;
import app.cart.mapping.ProductWeight;
import app.cart.pickup.CartPickUpStoreInformationViewModel;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel;
import com.torleria.viewmodel.cart.CartHeaderViewModel;
import com.torleria.viewmodel.cart.CartProductViewModel;
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface CartCheckoutView extends BaseView {

    void showShippingMethod(
            @NonNull CartPriceSummaryViewModel shippingFee,
            boolean available);

    void showDelivery(
            @NonNull CartPickUpStoreInformationViewModel priceShipping);

    void showSummary(
            @NonNull CartSummaryInformationViewModel paymentSummary);

    void showPayment(
            @NonNull CartUserBillingViewModel payment);

    void showStep(
            int step);

    /**
     * Checkout information travels together with the product list here, while showProducts
     * delivers the list on its own.
     */
    void showCheckoutInfo(
            @NonNull CartCheckoutInformationViewModel checkoutInfo,
            @NonNull List<CartProductViewModel> product);

    void showHeader(
            @NonNull CartHeaderViewModel header);

    void showProducts(
            @NonNull List<CartProductViewModel> product);

    void showPromotion(
            @NonNull ProductWeight shippingFee);

    /**
     * Payment errors come as two required strings, a title and the error text, with no exception
     * attached.
     */
    void showPaymentError(
            @NonNull String title,
            @NonNull String paymentErrors);

}

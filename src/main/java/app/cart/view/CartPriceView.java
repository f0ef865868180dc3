/*
 * Price panel contract: a loading state, a checkout flag, and price, discount and tax, each as a
 * float amount with an int currency.
 */
package app.cart.view;

import com.torleria.view.BaseView;

public interface CartPriceView extends BaseView {

    void showCheckout(
            boolean price6);

    void showPriceLoading();

    void showPrice(
            float price,
            int priceCurrency);

    void showDiscount(
            float discount,
            int discountCurrency);

    void showTax(
            float tax,
            int taxCurrency);

}

/*
 * Lists the callbacks a cart pickup screen implements so a presenter can toggle loading, fill the
 * header, items, price summary, weight summary and price list, show an empty state, close the
 * screen and enable checkout.
 */
package com.torleria.presenter.cart.pickup;

import com.torleria.view.BaseView;
import com.torleria.view.lists.NewListItem;
import com.torleria.viewmodel.cart.CartHeaderViewModel;

import app.cart.mapping.CartPriceSummaryViewModel;
import app.cart.mapping.ProductWeight;
import app.cart.pickup.CartPickupProductViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CartPickupView extends BaseView {

    /**
     * One boolean both shows and hides the loading state, so implementations must handle false as
     * well as true.
     */
    void showLoading(boolean loading);

    void showCartDetails(@NotNull CartPriceSummaryViewModel cartPriceSummaryViewModel);

    void close();

    void showHeader(@NotNull CartHeaderViewModel headerViewModel);

    void showItems(@NotNull List<CartPickupProductViewModel> productViewModels);

    void showSummary(@NotNull ProductWeight productWeight);

    void onRefresh();

    void showEmpty();

    void showPriceList(float totalAmount, @NotNull List<NewListItem> priceListAdapter);

    /**
     * Checkout opens only when every line can be picked up in the store.
     */
    void setCheckoutEnabled(boolean enabled);
}

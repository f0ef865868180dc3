package com.torleria.presenter.cart.pickup;

import com.torleria.view.BaseView;
import com.torleria.view.lists.NewListItem;
import com.torleria.viewmodel.cart.CartHeaderViewModel;

import app.cart.mapping.CartPriceSummaryViewModel;
import app.cart.mapping.ProductWeight;
import app.cart.pickup.CartPickupProductViewModel;

import java.util.List;

import ye.l_2;

/**
 * Callbacks a pickup cart screen receives. showEmpty and showItems are separate calls.
 */
public interface CartPickupView extends BaseView {

    void showLoading(boolean loading);

    void showCartDetails(@l_2 CartPriceSummaryViewModel cartPriceSummaryViewModel);

    void close();

    void showHeader(@l_2 CartHeaderViewModel headerViewModel);

    void showItems(@l_2 List<CartPickupProductViewModel> productViewModels);

    void showSummary(@l_2 ProductWeight productWeight);

    void onRefresh();

    void showEmpty();

    /**
     * The total comes as a float, alongside the prebuilt list items.
     */
    void showPriceList(float totalAmount, @l_2 List<NewListItem> priceListAdapter);
}

/*
 * Delivery screen contract: pickup-store delivery details as a view model and the shipping cost as
 * a float amount.
 */
package app.cart.view;

import app.cart.pickup.CartPickUpStoreInformationViewModel;

import com.torleria.view.BaseView;

import androidx.annotation.NonNull;

public interface DeliveryView extends BaseView {

    void showDelivery(
            @NonNull CartPickUpStoreInformationViewModel delivery);

    void showShippingCost(
            float shipping);

}

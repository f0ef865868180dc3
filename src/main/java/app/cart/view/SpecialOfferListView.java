/*
 * Offer list contract that renders pickup products, passed as CartPickupProductViewModel entries,
 * in one call.
 */
package app.cart.view;

import app.cart.pickup.CartPickupProductViewModel;

import com.torleria.view.BaseView;

import java.util.List;

import androidx.annotation.NonNull;

public interface SpecialOfferListView extends BaseView {

    void showOffers(
            @NonNull List<CartPickupProductViewModel> product);

}

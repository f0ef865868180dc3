/*
 * Special offer screen contract: the offer arrives whole as a SpecialOfferViewModel or field by
 * field, together with a selected flag, a promo code and a coupon error.
 */
package app.cart.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.SpecialOfferViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SpecialOfferView extends BaseView {

    /**
     * Most text setters accept null; only the promo code, description, date and label are declared
     * non-null, so implementations must cope with null in the rest.
     */
    void showCouponError(
            @Nullable String error);

    void showPromoCode(
            @NonNull String promoCode);

    void showOffer(
            @Nullable SpecialOfferViewModel price);

    void showOfferTitle(
            @Nullable String specialOffer);

    void showOfferImage(
            @Nullable String specialOffer1);

    void showOfferPrice(
            @Nullable String title);

    void showOfferDescription(
            @NonNull String brokerage);

    void showOfferSelected(
            boolean value);

    void showOfferDate(
            @NonNull String offer);

    void showOfferCode(
            @Nullable String offer2);

    void showOfferLink(
            @Nullable String title);

    void showOfferLabel(
            @NonNull String fees);

    void showOfferBadge(
            @Nullable String label);

    void showOfferNote(
            @Nullable String title);

}

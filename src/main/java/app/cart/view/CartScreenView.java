/*
 * Everything the main cart screen can be told to render: product lists, header, shipping summary,
 * coupon access, promotion, counts, totals and dialogs, plus calls that end refresh and progress
 * indicators. Empty states exist twice, as showEmptyCart and showEmpty, so an implementation must
 * handle both.
 */
package app.cart.view;

import app.cart.mapping.CartPriceSummaryViewModel;
import app.cart.mapping.ProductWeight;
import app.cart.pickup.CartNextStepAccess;

import com.torleria.view.BaseView;
import com.torleria.view.lists.NewListItem;
import com.torleria.viewmodel.cart.CartHeaderViewModel;
import com.torleria.viewmodel.cart.CartProductViewModel;

import java.util.List;

import androidx.annotation.NonNull;

public interface CartScreenView extends BaseView {

    void hideRefresh();

    void showPage(
            int index);

    void showShipping(
            @NonNull CartPriceSummaryViewModel shipping);

    void showQuantity(
            int qtyWorth);

    void showDialog(
            @NonNull String message2,
            @NonNull String message);

    void showProductList(
            @NonNull List<CartProductViewModel> product);

    void showHeader(
            @NonNull CartHeaderViewModel appBar);

    void showCoupon(
            @NonNull CartNextStepAccess couponDetail);

    void showEmptyCart();

    void showProducts(
            @NonNull List<CartProductViewModel> product);

    void showPromotion(
            @NonNull ProductWeight promoCode);

    void showItemCount(
            int size);

    void showNewItems(
            @NonNull List<NewListItem> newContent);

    void showEmpty();

    /**
     * Total and discount arrive as float amounts, while quantity, item count and badge are plain
     * ints.
     */
    void showTotal(
            float totalPrice);

    void hideProgress3();

    void showBadge(
            int weight);

    void showDiscount(
            float discount);

}

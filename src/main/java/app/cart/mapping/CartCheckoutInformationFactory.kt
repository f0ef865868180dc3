/*
 * Builds the checkout information view model for an order from the totals passed in by the caller
 * and the cart, delivery, comment and store fields read from the cart summary.
 */
package app.cart.mapping

import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import com.torleria.viewmodel.cart.CartSummaryInformationViewModel
import com.torleria.viewmodel.cart.SpecialOfferViewModel

fun create(
    orderID: String,
    cartInformation: CartSummaryInformationViewModel,
    totalPrice: Float,
    productCount: Int,
    totalRefund: Float,
    deliveryFeeOption: Float,
    deliveryFeeTotal: Float,
    specialOfferViewModel: SpecialOfferViewModel?,
    depositTotal: Float
): CartCheckoutInformationViewModel {
    // Arguments are positional and not in parameter order (productCount comes after
    // deliveryFeeTotal), and the time slot is split into a date and an hour, so reorder with care.
    return CartCheckoutInformationViewModel(
        orderID, cartInformation.cartId,
        totalPrice,
        totalRefund, deliveryFeeOption,
        deliveryFeeTotal, productCount,
        cartInformation.orderType, cartInformation.deliveryTransportId,
        cartInformation.deliveryAddressId, cartInformation.timeSlot.date,
        cartInformation.timeSlot.hour,
        cartInformation.comment,
        specialOfferViewModel,
        depositTotal,
        cartInformation.storeId
    )
}

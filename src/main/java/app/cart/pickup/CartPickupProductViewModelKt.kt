/*
 * Maps a Cart into one CartPickupProductViewModel per product, keeping the cart's product order.
 * Most fields are copied straight across, but a few are derived. Delivery availability combines
 * three product flags, eco-tax is scaled by quantity, and the discount flag comes from a positive
 * discount. Bundle and deposit data are rewrapped into their own view models, and the stock state
 * comes from pickupStockStatus.
 */
package app.cart.pickup

import app.cart.mapping.pickupStockStatus
import app.model.Cart
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

fun toCartPickupProducts(cart: Cart, userIsEmployee: Boolean): List<CartPickupProductViewModel> {
    // The employee flag is the same on every line, and an empty product list gives an empty
    // result.
    return cart.productList.map { product ->
            CartPickupProductViewModel(
                productId = product.productId,
                label = product.name,
                productImageUrl = product.imageUrl,
                quantity = product.quantity,
                isStockAvailable = product.isStockAvailable,
                isDeliveryAvailable = product.isDeliveryAvailable && product.isEnabled && product.isDeliverable,
                isPickupAvailable = product.isPickupAvailable,
                deliveryStock = product.deliveryStock,
                storeStock = product.storeStock,
                unityPrice = product.price,
                ecoTaxTotal = product.ecoPart * product.quantity,
                quantityLabel = product.storageUnit,
                totalPrice = product.totalPrice,
                hasDiscount = product.discount!! > 0.0,
                bundleComponentList = product.bundleComponent?.map { bundle ->
                    BundleComponentViewModel(
                        reference = bundle.productId,
                        name = bundle.label,
                        quantity = bundle.quantity,
                        imageUrl = bundle.imageUrl
                    )
                },
                depositProduct = if (product.deposit != null) {
                    // For ecoPart 0.5 and quantity 4, ecoTaxTotal is 2.0. hasDiscount requires
                    // product.discount to be set and is true only above zero.
                    DepositProductViewModel(
                        ref = product.deposit!!.productId,
                        name = product.deposit!!.label,
                        quantity = product.deposit!!.quantity,
                        price = product.deposit!!.price,
                        imageUrl = product.deposit!!.imageUrl
                    )
                } else {
                    // A missing deposit stays null, as does a missing bundle list, rather than
                    // becoming an empty value.
                    null
                },
                outOfOffer = product.outOfOffer,
                userIsEmployee = userIsEmployee,
                productColor = product.productColor,
                stockState = pickupStockStatus(product)
            )
    }
}

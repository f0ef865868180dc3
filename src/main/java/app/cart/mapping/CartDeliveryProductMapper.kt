/*
 * Turns a cart into one delivery row per product, keeping the product list's order, so each line
 * can show its stock, prices, bundle parts and any deposit item. Each row copies most product
 * fields unchanged, derives a few from them, and takes its stock state from deliveryStockStatus.
 */
package app.cart.mapping

import app.model.Cart
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * Delivery counts as available only when the product is delivery-available, enabled and
 * deliverable at once, so any one false flag turns it off. A product without bundle components or
 * a deposit gets null for that field, not an empty list. isEmployee is copied unchanged onto every
 * row.
 */
fun cartToDeliveryProducts(
    cart: Cart,
    isEmployee: Boolean,
    hasSpecialOffer: Boolean = false
): List<CartDeliveryProductViewModel> {
    // ecoPart becomes the line total, unit amount times quantity: 0.50 for 3 units gives 1.50. A
    // null discount counts as none, and only a value above zero sets hasDiscount.
    return cart.productList.map { cartProduct ->
        CartDeliveryProductViewModel(
            productId = cartProduct.productId,
            label = cartProduct.name,
            productImageUrl = cartProduct.imageUrl,
            quantity = cartProduct.quantity,
            isStockAvailable = cartProduct.isStockAvailable,
            isDeliveryAvailable = cartProduct.isDeliveryAvailable && cartProduct.isEnabled && cartProduct.isDeliverable,
            isPickupAvailable = cartProduct.isPickupAvailable,
            deliveryStock = cartProduct.deliveryStock,
            storeStock = cartProduct.storeStock,
            unityPrice = cartProduct.price,
            ecoPart = cartProduct.ecoPart * cartProduct.quantity,
            quantityLabel = cartProduct.storageUnit,
            totalPrice = cartProduct.totalPrice,
            hasDiscount = (cartProduct.discount ?: 0f) > 0f,
            bundleComponentList = cartProduct.bundleComponent?.map { component ->
                BundleComponentViewModel(
                    reference = component.productId,
                    name = component.label,
                    quantity = component.quantity,
                    imageUrl = component.imageUrl
                )
            },
            depositProduct = cartProduct.deposit?.let { deposit ->
                DepositProductViewModel(
                    ref = deposit.productId,
                    name = deposit.label,
                    quantity = deposit.quantity,
                    price = deposit.price,
                    imageUrl = deposit.imageUrl
                )
            },
            outOfOffer = cartProduct.outOfOffer,
            userIsEmployee = isEmployee,
            productColor = cartProduct.productColor,
            stockState = deliveryStockStatus(cartProduct)
        )
    }
}

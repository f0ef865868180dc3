package app.cart.mapping

import app.model.Cart
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * Maps each cart product, in list order, to one delivery row; an empty cart gives an empty list. A
 * product counts as deliverable only when its delivery, enabled and deliverable flags are all
 * true.
 */
fun cartToDeliveryProducts(
    cart: Cart,
    isEmployee: Boolean,
    hasSpecialOffer: Boolean = false
): List<CartDeliveryProductViewModel> {
    // ecoPart becomes the line total, unit amount times quantity: 0.50 for 3 units gives 1.50. A
    // null discountValue throws here, and only a value above zero sets hasDiscount.
    return cart.productList.map { cartProduct ->
        CartDeliveryProductViewModel(
            productId = cartProduct.productId,
            name = cartProduct.name,
            imageUrl = cartProduct.imageUrl,
            quantity = cartProduct.quantity,
            isStockAvailable = cartProduct.isStockAvailable,
            isDeliveryAvailable = cartProduct.isDeliveryAvailable && cartProduct.isEnabled && cartProduct.deliverableState,
            isPickupAvailable = cartProduct.isPickupAvailable,
            deliveryStock = cartProduct.deliveryStock,
            storeStock = cartProduct.storeStock,
            price = cartProduct.price,
            ecoPart = cartProduct.ecoPart * cartProduct.quantity,
            storageUnit = cartProduct.storageUnit,
            totalPriceWithoutVAT = cartProduct.totalPrice,
            hasDiscount = cartProduct.discountValue!! > 0.0,
            bundleComponent = cartProduct.bundleComponent?.map { component ->
                BundleComponentViewModel(
                    productId = component.productId,
                    label = component.label,
                    quantity = component.quantity,
                    imageUrl = component.imageUrl
                )
            },
            depositItem = cartProduct.depositItem?.let { deposit ->
                DepositProductViewModel(
                    productId = deposit.productId,
                    label = deposit.label,
                    quantity = deposit.quantity,
                    price = deposit.price,
                    imageUrl = deposit.imageUrl
                )
            },
            isSpecialOfferSelected = cartProduct.isOutOfOffer,
            isEmployee = isEmployee,
            productColor = cartProduct.productColor,
            stockStatus = cartProduct.toStockStatus()
        )
    }
}

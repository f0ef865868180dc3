package app.cart.pickup

import app.cart.mapping.toStockStatus
import app.model.Cart
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * Delivery needs deliveryAvailable, enabled and deliverableState all true. ecoTaxTotal is the
 * per-unit ecoPart times quantity, e.g. 0.5 × 3 = 1.5. discountValue must be non-null, or mapping
 * throws.
 */
fun toCartPickupProducts(cart: Cart, userIsEmployee: Boolean): List<CartPickupProductViewModel> {
    // Builds one entry per cart product, in cart order. An empty product list gives an empty list.
    return cart.productList.map { product ->
            CartPickupProductViewModel(
                productId = product.productIdValue,
                label = product.nameValue,
                productImageUrl = product.imageUrl,
                quantity = product.quantityValue,
                isStockAvailable = product.stockAvailable,
                isDeliveryAvailable = product.deliveryAvailable && product.enabled && product.deliverableState,
                isPickupAvailable = product.pickupAvailable,
                deliveryStock = product.deliveryStock,
                storeStock = product.storeStockValue,
                unityPrice = product.price,
                ecoTaxTotal = product.ecoPart * product.quantityValue,
                quantityLabel = product.storageUnitValue,
                totalPrice = product.totalPriceValue,
                hasDiscount = product.discountValue!! > 0.0,
                bundleComponentList = product.bundleComponent?.map { bundle ->
                    BundleComponentViewModel(
                        idProduct = bundle.productIdValue,
                        label = bundle.labelValue,
                        quantity = bundle.quantityValue,
                        imageUrl = bundle.imageUrlValue
                    )
                },
                depositProduct = if (product.depositItem != null) {
                    // Deposit fields are copied as they are, with no price multiplied by quantity.
                    DepositProductViewModel(
                        idProduct = product.depositItem!!.productIdValue,
                        label = product.depositItem!!.labelValue,
                        quantity = product.depositItem!!.quantityValue,
                        price = product.depositItem!!.priceValue,
                        imageUrl = product.depositItem!!.imageUrlValue
                    )
                } else {
                    // A product without a deposit item gets a null depositProduct.
                    null
                },
                outOfOffer = product.outOfOfferValue,
                userIsEmployee = userIsEmployee,
                productColor = product.productColorValue,
                stockState = product.toStockStatus()
            )
    }
}

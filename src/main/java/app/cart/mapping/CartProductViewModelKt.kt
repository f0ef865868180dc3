/*
 * Converts cart products from the model into CartProductViewModel lists for the cart screen, in
 * two variants that differ only in how total, original price and promotion are filled. Both map
 * bundle components and deposits one-to-one when present and leave them null otherwise. Both set
 * isOfferHidden straight from isEmployee. Each item's pickup and delivery status comes from the
 * two status functions at the end, which test the stock count and then the flags in a fixed order,
 * so the first failing check decides the result.
 */
package app.cart.mapping

import app.model.CartProduct
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * Line totals and eco-part are recomputed as unit value times quantity, e.g. price 2.5 × quantity
 * 4 gives 10.0. A null discount is treated as not on promotion.
 */
fun toCartProductViewModels(cart:List<CartProduct>, isEmployee:Boolean = false, isAvailableVL:Boolean = false):List<CartProductViewModel> {
   // enabled needs both isPickupAvailable and isEnabled, so an item with isPickupAvailable false
   // is disabled even when canBeDelivered is true. originalPrice treats an initialPrice of 0f as
   // unset: initialPrice 0f with price 12.0 gives 12.0, while initialPrice 15.0 gives 15.0. A
   // discount of 0 also counts as not on promotion.
   return cart.map { product ->
       CartProductViewModel(
           productId = product.productId,
           name = product.name,
           imageUrl = product.imageUrl,
           quantity = product.quantity,
           isStockAvailable = product.isStockAvailable,
           enabled = product.isPickupAvailable && product.isEnabled,
           pickupStockQuantity = product.storeStock,
           deliveryStockQuantity = product.deliveryStock,
           unitPrice = product.price,
           ecoTax = product.ecoPart * product.quantity,
           unit = product.storageUnit,
           totalPrice = product.price * product.quantity,
           isOnPromotion = (product.discount?.let { it > 0 } == true),
           bundleComponents = product.bundleComponent?.map { component ->
               BundleComponentViewModel(
                   reference = component.productId,
                   name = component.label,
                   quantity = component.quantity,
                   imageUrl = component.imageUrl
               )
           },
           deposit = product.deposit?.let { deposit ->
                DepositProductViewModel(
                   ref = deposit.productId,
                   name = deposit.label,
                   quantity = deposit.quantity,
                   price = deposit.price,
                   imageUrl = deposit.imageUrl
               )
           },
           isOutOfOffer = product.outOfOffer,
           isOfferHidden = isEmployee,
           productColor = product.productColor,
           isDeliveryStockAvailable = product.isDeliveryStockAvailable ,
           quantityPrices = product.quantityPrice,
           originalPrice =  if (product.initialPrice != 0f) product.initialPrice else product.price,
           canBeDelivered = product.isDeliveryAvailable,
           canBePickedUp = product.isPickupAvailable,

           pickupStock  = pickupStockStatus(product),
           deliveryStock  = deliveryStockStatus(product)
   )
   }
}
/**
 * Unlike toCartProductViewModels, this keeps the stored totalPrice and initialPrice
 * without recomputing them or applying the 0f fallback.
 */
fun toCartProductViewModelsSimple(cartProductList : List<CartProduct>, isEmployee:Boolean = false):List<CartProductViewModel> {
    // discount is dereferenced with !!, so every product passed here needs a non-null discount or
    // the mapping throws NullPointerException. ecoTax is still recomputed here, e.g. ecoPart 0.5
    // with quantity 3 gives 1.5.
    return cartProductList.map { product ->
        CartProductViewModel(
            productId = product.productId,
            name = product.name,
            imageUrl = product.imageUrl,
            quantity = product.quantity,
            isStockAvailable = product.isStockAvailable,
            enabled = product.isPickupAvailable && product.isEnabled,
            pickupStockQuantity = product.storeStock,
            deliveryStockQuantity = product.deliveryStock,
            unitPrice = product.price,
            ecoTax = product.ecoPart * product.quantity,
            unit = product.storageUnit,
            totalPrice = product.totalPrice,
            isOnPromotion = (product.discount!! > 0),
            bundleComponents = product.bundleComponent?.map { component ->
                BundleComponentViewModel(
                    reference = component.productId,
                    name = component.label,
                    quantity = component.quantity,
                    imageUrl = component.imageUrl
                )
            },
            deposit = product.deposit?.let { deposit ->
                DepositProductViewModel(
                    ref = deposit.productId,
                    name = deposit.label,
                    quantity = deposit.quantity,
                    price = deposit.price,
                    imageUrl = deposit.imageUrl
                )
            },
            isOutOfOffer = product.outOfOffer,
            isOfferHidden = isEmployee,
            productColor = product.productColor,
            isDeliveryStockAvailable = product.isDeliveryStockAvailable,
            quantityPrices = product.quantityPrice,
           originalPrice = product.initialPrice,
            canBeDelivered = product.isDeliveryAvailable,
            canBePickedUp = product.isPickupAvailable,
            pickupStock  = pickupStockStatus(product),
            deliveryStock  = deliveryStockStatus(product)
        )
    }
}

/**
 * Checks run in order and the first match wins. Zero deliveryStock, a disabled product or no
 * delivery option each give UNAVAILABLE, and only once those pass does a false
 * isDeliveryStockAvailable downgrade the result to LIMITED. For example, deliveryStock 5 on an
 * enabled, deliverable product with isDeliveryStockAvailable false gives LIMITED, while
 * deliveryStock 0 gives UNAVAILABLE whatever the flags. Only exactly 0 is caught by the count
 * test.
 */
fun deliveryStockStatus(productStock: CartProduct): StockStatus {
  return if (productStock.deliveryStock == 0) StockStatus.UNAVAILABLE
  else if (!productStock.isEnabled ) { StockStatus.UNAVAILABLE }
  else if ( !productStock.isDeliveryAvailable) {StockStatus.UNAVAILABLE}
  else if ( !productStock.isDeliveryStockAvailable) { StockStatus.LIMITED }
  else StockStatus.AVAILABLE
}

/**
 * Mirrors deliveryStockStatus for pickup, using storeStock, isPickupAvailable and
 * isStockAvailable; e.g. storeStock 3 with isStockAvailable false gives LIMITED.
 */
fun pickupStockStatus(productStock: CartProduct): StockStatus {
  return  if (productStock.storeStock == 0) { StockStatus.UNAVAILABLE }
  else if (!productStock.isEnabled ) { StockStatus.UNAVAILABLE }
  else if ( !productStock.isPickupAvailable) { StockStatus.UNAVAILABLE }
  else if ( !productStock.isStockAvailable) { StockStatus.LIMITED }
  else StockStatus.AVAILABLE
}

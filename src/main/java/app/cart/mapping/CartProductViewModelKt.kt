package app.cart.mapping

import app.model.CartProduct
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * Line totals and eco-part are recomputed as unit value times quantity, e.g. price 2.5 × quantity
 * 4 gives 10.0. A null discountValue throws here.
 */
fun toCartProductViewModels(cart:List<CartProduct>, isEmployee:Boolean = false, isAvailableVL:Boolean = false):List<CartProductViewModel> {
   // An initial price of exactly 0f is treated as unset and falls back to the current price, so
   // the view model always gets a reference price.
   return cart.map { product ->
       CartProductViewModel(
           productIdValue = product.productIdValue,
           nameValue = product.nameValue,
           imageUrlValue = product.imageUrl,
           quantityValue = product.quantityValue,
           stockAvailable = product.stockAvailable,
           enabled = product.pickupAvailable && product.enabled,
           storeStockValue = product.storeStockValue,
           deliveryStock = product.deliveryStock,
           priceValue = product.price,
           ecoPart = product.ecoPart * product.quantityValue,
           storageUnitValue = product.storageUnitValue,
           totalPriceValue = product.price * product.quantityValue,
           hasDiscount = (product.discountValue!! > 0),
           bundleComponents = product.bundleComponents?.map { component ->
               BundleComponentViewModel(
                   productIdValue = component.productIdValue,
                   labelValue = component.labelValue,
                   quantityValue = component.quantityValue,
                   imageUrlValue = component.imageUrlValue
               )
           },
           depositItem = product.depositItem?.let { deposit ->
                DepositProductViewModel(
                   productIdValue = deposit.productIdValue,
                   labelValue = deposit.labelValue,
                   quantityValue = deposit.quantityValue,
                   priceValue = deposit.priceValue,
                   imageUrlValue = deposit.imageUrlValue
               )
           },
           isOutOfOfferValue = product.isOutOfOfferValue,
           isFromEmployee = isEmployee,
           productColorValue = product.productColorValue,
           deliveryStockAvailable = product.deliveryStockAvailable ,
           quantityPriceList = product.quantityPriceList,
           initialPriceValue =  if (product.initialPriceValue != 0f) product.initialPriceValue else product.price,
           deliveryAvailable = product.deliveryAvailable,
           pickupAvailable = product.pickupAvailable,

           pickupStockStatus  = pickupStockStatus(product),
           deliveryStockStatus  = deliveryStockStatus(product)
   )
   }
}
/**
 * Unlike toCartProductViewModels, this keeps the stored totalPriceValue and initialPriceValue
 * without recomputing them or applying the 0f fallback.
 */
fun toCartProductViewModelsSimple(cartProductList : List<CartProduct>, isEmployee:Boolean = false):List<CartProductViewModel> {
    return cartProductList.map { product ->
        CartProductViewModel(
            productIdValue = product.productIdValue,
            nameValue = product.nameValue,
            imageUrlValue = product.imageUrl,
            quantityValue = product.quantityValue,
            stockAvailable = product.stockAvailable,
            enabled = product.pickupAvailable && product.enabled,
            storeStockValue = product.storeStockValue,
            deliveryStock = product.deliveryStock,
            priceValue = product.price,
            ecoPart = product.ecoPart * product.quantityValue,
            storageUnitValue = product.storageUnitValue,
            totalPriceValue = product.totalPriceValue,
            hasDiscount = (product.discountValue!! > 0),
            bundleComponents = product.bundleComponents?.map { component ->
                BundleComponentViewModel(
                    productIdValue = component.productIdValue,
                    labelValue = component.labelValue,
                    quantityValue = component.quantityValue,
                    imageUrlValue = component.imageUrlValue
                )
            },
            depositItem = product.depositItem?.let { deposit ->
                DepositProductViewModel(
                    productIdValue = deposit.productIdValue,
                    labelValue = deposit.labelValue,
                    quantityValue = deposit.quantityValue,
                    priceValue = deposit.priceValue,
                    imageUrlValue = deposit.imageUrlValue
                )
            },
            isOutOfOfferValue = product.isOutOfOfferValue,
            isFromEmployee = isEmployee,
            productColorValue = product.productColorValue,
            deliveryStockAvailable = product.deliveryStockAvailable,
            quantityPriceList = product.quantityPriceList,
           initialPriceValue = product.initialPriceValue,
            deliveryAvailable = product.deliveryAvailable,
            pickupAvailable = product.pickupAvailable,
            pickupStockStatus  = pickupStockStatus(product),
            deliveryStockStatus  = deliveryStockStatus(product)
        )
    }
}

/**
 * The checks run in order. Zero delivery stock, a disabled product or delivery not offered give
 * UNAVAILABLE before LIMITED is considered. LIMITED needs nonzero stock with
 * deliveryStockAvailable false.
 */
fun deliveryStockStatus(productStock: CartProduct): StockStatus {
  return if (productStock.deliveryStock == 0) StockStatus.UNAVAILABLE
  else if (!productStock.enabled ) { StockStatus.UNAVAILABLE }
  else if ( !productStock.deliveryAvailable) {StockStatus.UNAVAILABLE}
  else if ( !productStock.deliveryStockAvailable) { StockStatus.LIMITED }
  else StockStatus.AVAILABLE
}

/**
 * Same precedence for pickup: zero store stock, disabled or pickup not offered give UNAVAILABLE.
 * Only then does a false stockAvailable give LIMITED.
 */
fun pickupStockStatus(productStock: CartProduct): StockStatus {
  return  if (productStock.storeStockValue == 0) { StockStatus.UNAVAILABLE }
  else if (!productStock.enabled ) { StockStatus.UNAVAILABLE }
  else if ( !productStock.pickupAvailable) { StockStatus.UNAVAILABLE }
  else if ( !productStock.stockAvailable) { StockStatus.LIMITED }
  else StockStatus.AVAILABLE
}

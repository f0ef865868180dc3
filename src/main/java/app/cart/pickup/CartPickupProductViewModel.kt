/*
 * Holds the display data for one cart product in the pickup flow: stock flags and quantities,
 * prices, optional bundle and deposit details, and a stock state.
 */
package app.cart.pickup

import app.cart.mapping.StockStatus
import app.model.ProductColor
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * stockState is the only var, so it can be reassigned on an existing instance; every other field
 * is fixed once built and changes need copy().
 */
data class CartPickupProductViewModel(
    val productId: Int,
    val label: String,
    val productImageUrl: String?,
    val quantity: Int,
    val isStockAvailable: Boolean,
    val isDeliveryAvailable: Boolean,
    val isPickupAvailable: Boolean,
    val deliveryStock: Int,
    val storeStock: Int,
    val unityPrice: Float,
    val ecoTaxTotal: Float,
    val quantityLabel: String,
    val totalPrice: Float,
    val hasDiscount: Boolean,
    val bundleComponentList: List<BundleComponentViewModel>?,
    val depositProduct: DepositProductViewModel?,
    val outOfOffer: Boolean,
    val userIsEmployee: Boolean,
    val productColor: ProductColor?,
    var stockState: StockStatus
)

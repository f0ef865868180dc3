/*
 * Carries one cart product for delivery display: its availability, stock counts, prices, discount
 * and offer flags, and optional bundle components, deposit product and colour.
 */
package app.cart.mapping

import app.model.ProductColor
import com.torleria.viewmodel.cart.BundleComponentViewModel
import com.torleria.viewmodel.cart.DepositProductViewModel

/**
 * stockState is the only var, so it can be updated after construction while every other field
 * stays fixed.
 */
data class CartDeliveryProductViewModel(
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
    val ecoPart: Float,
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

package com.torleria.viewmodel.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import app.cart.mapping.StockStatus
import app.model.ProductColor

/**
 * One cart or put-aside line as the cart screen shows it. unitPrice and totalPrice change when a
 * quantity tier applies.
 */
@Parcelize
data class CartProductViewModel(
    val productId: Int,
    val name: String,
    val imageUrl: String?,
    val quantity: Int,
    val isStockAvailable: Boolean,
    val enabled: Boolean,
    val pickupStockQuantity: Int,
    val deliveryStockQuantity: Int,
    var unitPrice: Float,
    val ecoTax: Float,
    val unit: String,
    var totalPrice: Float,
    val isOnPromotion: Boolean,
    val bundleComponents: List<BundleComponentViewModel>?,
    val deposit: DepositProductViewModel?,
    val isOutOfOffer: Boolean,
    val isOfferHidden: Boolean,
    val productColor: ProductColor?,
    val isDeliveryStockAvailable: Boolean,
    val quantityPrices: List<Pair<Int, Double>>?,
    val originalPrice: Float,
    val canBeDelivered: Boolean,
    val canBePickedUp: Boolean,
    val pickupStock: StockStatus,
    val deliveryStock: StockStatus
) : Parcelable

/*
 * Bundles what an add-to-cart sheet needs about one product into one parcelable value. The
 * properties and functions below compute nothing: each reads a constructor field back under
 * another name, so every result changes with its field alone. The variant fields default to not a
 * variant, with no sort, code or value.
 */
package com.torleria.viewmodel.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product as the add-to-cart sheets take it: its prices, how it is sold (by the sales unit, by a
 * lot of the commercial unit, or from a storage threshold), its colour when it is tinted, and where
 * the add comes from.
 */
@Parcelize
data class AddProductToCartViewModel(
    val id: String,
    val name: String,
    val priceHT: Double,
    val isOnlyBuyableInStore: Boolean,
    val isBuyableInStore: Boolean?,
    val isDeliverable: Boolean,
    val salesUnity: String,
    val commercialUnity: String?,
    val commercialFactor: Float,
    val storageUnity: String,
    val conversionFactor: Float?,
    val isTintable: Boolean,
    val insQualityCode: String?,
    val insPaintCode: String?,
    val userSessionHexCode: String?,
    val from: String,
    val isVariant: Boolean = false,
    val variantSort: Int? = null,
    val variantCode: String? = null,
    val categoryId: String? = null,
    val brand: String? = null,
    val brandCode: String? = null,
    val variantValue: String? = null,
) : Parcelable {

    /** Its variants are offered when it is one of a product's variants. */
    val hasVariants: Boolean? get() = isVariant

    /** The product that the sheet offers, and whose variants it lists. */
    val product: String get() = id

    /** A tinted product is added with a colour. */
    val hasColors: Boolean get() = isTintable

    /** Its stock is to be taken from the store's shelves only, not added to the cart. */
    fun isStockAvailable(): Boolean = isOnlyBuyableInStore

    /** Bought in a store. */
    fun isSellable(): Boolean? = isBuyableInStore

    /** Delivered. */
    fun isStorable(): Boolean? = isDeliverable

    /** The lot that it is sold by, in sales units (1 when it is sold by the unit). */
    fun salesLotSize(): Float = commercialFactor

    /**
     * The commercial unit's name, or null when it has none; it names the lot that salesLotSize
     * counts.
     */
    fun salesLotLabel(): String? = commercialUnity

    /**
     * The sales unit's name, the unit that salesLotSize and storageThreshold are counted in.
     */
    fun unitLabel(): String = salesUnity

    /** The least quantity stored, in sales units, when there is one. */
    fun storageThreshold(): Float? = conversionFactor

    /**
     * Names the storage unit that goes with storageThreshold.
     */
    fun storageUnitLabel(): String = storageUnity

    /**
     * The info block's header is the product id.
     */
    fun infoHeader(): String = id

    fun infoLabel(): String = name

    /**
     * The HT price as Double.toString renders it, so 12.5 gives "12.5", with no currency sign or
     * rounding.
     */
    fun infoValue(): String = priceHT.toString()

    /**
     * Reads insQualityCode, which is null when the product has none.
     */
    fun infoUnit(): String? = insQualityCode

    /**
     * Returns the from value given at construction.
     */
    fun infoDetail(): String = from
}

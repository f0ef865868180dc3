/*
 * Holds one cart parsed from JSON, with Gson mapping each key in a SerializedName annotation onto
 * a constructor property. Changing an annotation string breaks that mapping, while renaming a
 * property does not. Most fields are var and can be changed after parsing. The eco-fee subtotals,
 * asideProducts and isAvailableVl are val. A hand-written toString is used for logging.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The key store_uid feeds storeId, isPdbEmployee arrives as an Int while isAvailableVL is a
 * Boolean, and specialOffer, products and asideProducts may be null. Because not every parameter
 * has a default, there is no no-argument constructor. Gson therefore builds the object without
 * running this constructor, so the 0F default only applies when Kotlin code creates a Cart. A
 * missing float key still leaves 0.
 */
data class Cart(
    @SerializedName("cart_id") var cartId: Int,
    @SerializedName("store_uid") var storeId: String,
    @SerializedName("product_count") var productCount: Int,
    @SerializedName("article_count") var articleCount: Int,
    @SerializedName("total_weight") var totalWeight: Float,

    @SerializedName("sub_total_price_excluding_vat") var subTotalPriceExcludingVat: Float,
    @SerializedName("total_eco_taxes") var totalEcoTaxes: Float,
    @SerializedName("total_eco_mobs") var totalEcoMobs: Float,
    @SerializedName("discount_price_excluding_vat") var discountPriceExcludingVat: Float,
    @SerializedName("total_price_excluding_vat") var totalPriceExcludingVat: Float,
    @SerializedName("total_vat") var totalVat: Float,
    @SerializedName("total_price_including_vat") var totalPriceIncludingVat: Float,

    @SerializedName("delivery_standard_vat") var deliveryStandardVat: Float,
    @SerializedName("discount_standard_vat") var discountStandardVat: Float,
    @SerializedName("sub_total_reduced_vat") var subTotalReducedVat: Float,
    @SerializedName("sub_total_standard_vat") var subTotalStandardVat: Float,
    @SerializedName("total_reduced_vat") var totalReducedVat: Float,
    @SerializedName("total_standard_vat") var totalStandardVat: Float,
    @SerializedName("delivery_price_excluding_vat") var deliveryPriceExcludingVat: Float,

    @SerializedName("special_offer") var specialOffer: SpecialOffer?,
    @SerializedName("unavailable_pickup_products") var unavailablePickupProductsCount: Int,
    @SerializedName("unavailable_delivery_products") var unavailableDeliveryProductsCount: Int,
    @SerializedName("products") var products: List<ProductCartAPI>?,

    @SerializedName("is_pdb_employee") var isPdbEmployee: Int,
    @SerializedName("total_employee_discount") var totalEmployeeDiscount: Float = 0F,

    @SerializedName("total_eco_pmcb") val totalEcoPmcb: Float,
    @SerializedName("total_eco_aut") val totalEcoAut: Float,
    @SerializedName("total_eco_abj") val totalEcoAbj: Float,
    @SerializedName("total_eco_part") val totalEcoPart: Float,

    @SerializedName("aside_products") val asideProducts: List<CartAsideProductAPI>?,
    @SerializedName("isAvailableVL") val isAvailableVl: Boolean,
){
    // Replaces the generated toString, so new constructor properties only appear here if added by
    // hand. equals, hashCode and copy still cover every constructor property.
    override fun toString(): String {
        // Labels differ from property names. The class prints as CartAPI, totalEcoTaxes as
        // totalEcoDEEE and products as productList. Nested values print through their own
        // toString.
        return "CartAPI(" +
                "id=$cartId, " +
                "storeId=$storeId, " +
                "productCount=$productCount, " +
                "articleCount=$articleCount, " +
                "totalWeight=$totalWeight, " +
                "subTotalPriceWithoutVAT=$subTotalPriceExcludingVat, " +
                "totalEcoDEEE=$totalEcoTaxes, " +
                "totalEcoMobs=$totalEcoMobs, " +
                "discountPriceWithoutVAT=$discountPriceExcludingVat, " +
                "totalPriceWithoutVAT=$totalPriceExcludingVat, " +
                "totalVAT=$totalVat, " +
                "totalPrice=$totalPriceIncludingVat, " +
                "deliveryVAT=$deliveryStandardVat, " +
                "discountVAT=$discountStandardVat, " +
                "subTotalVATReduced=$subTotalReducedVat, " +
                "subTotalVATStandard=$subTotalStandardVat, " +
                "totalVATReduced=$totalReducedVat, " +
                "totalVATStandard=$totalStandardVat, " +
                "deliveryPriceWithoutVAT=$deliveryPriceExcludingVat, " +
                "specialOffer=$specialOffer, " +
                "unavailablePickupProductsCount=$unavailablePickupProductsCount, " +
                "unavailableDeliveryProductsCount=$unavailableDeliveryProductsCount, " +
                "productList=$products, " +
                "isPdbEmployee=$isPdbEmployee, " +
                "totalEmployeeDiscount=$totalEmployeeDiscount, " +
                "totalEcoPMCB=$totalEcoPmcb, " +
                "totalEcoAut=$totalEcoAut, " +
                "totalEcoAbj=$totalEcoAbj, " +
                "totalEcoPart=$totalEcoPart, " +
                "cartAsideProduct=$asideProducts, " +
                "isAvailableVL=$isAvailableVl" +
                ")"
    }
}

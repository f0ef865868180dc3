/*
 * Holds one cart line's product data as an immutable value: identity and names, category, stock
 * and delivery flags, several price figures, VAT, and optional bundle, deposit and colour details.
 */
package app.model

/**
 * As a data class, equality, hashCode, copy and toString cover every constructor property;
 * nullable ones such as discountPrice, employeePrice, quantityPrice and bundleComponent may be
 * absent, so readers must handle null.
 */
data class CartProduct(val productId: Int, val imageUrl: String?, val createdAt: Long, val quantity: Int, val type: Int?, val isAvailable: Boolean, val bundleComponent: List<BundleComponent>?, val deposit: DepositModel?, val discount: Float?, val categoryId: Int, val categoryLabel: String, val productStoreId: Int, val name: String, val fullName: String, val shortName: String, val salesUnit: String, val storageUnit: String, val weight: Float, val storeStock: Int, val deliveryStock: Int, val conversionFactor: Float, val isStockAvailable: Boolean, val isEnabled: Boolean, val isDeliveryAvailable: Boolean, val isPickupAvailable: Boolean, val quantityPrice: List<Pair<Int, Double>>?, val price: Float, val discountPrice: Float?, val employeePrice: Float?, val codeVAT: Int, val percentAmountVAT: Float, val ecoPart: Float, val showEmployeePrice: Boolean, val totalPrice: Float, val nextQuantityPrice: Int?, val exceptionProductMessage: String?, val isDeliverable: Boolean, val outOfOffer: Boolean, val productColor: ProductColor?, val isDeliveryStockAvailable: Boolean, val initialPrice: Float)

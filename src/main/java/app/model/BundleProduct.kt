/*
 * Immutable record of a bundle product; its image URL and price may be null.
 */
package app.model

data class BundleProduct(
  val id: String,
  val name: String,
  val imageUrl: String?,
  val commercialPriceHT: Double?,
  val isOnlyBuyableInStore: Boolean,
  val isBuyableInStore: Boolean,
  val isDeliverable: Boolean)

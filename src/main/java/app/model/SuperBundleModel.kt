/*
 * Pairs a list of Product items with a list of SuperBundleConditions.
 */
package app.model

data class SuperBundleModel(
    val product: List<Product>,
    val conditionAvailable: List<SuperBundleConditions>
)

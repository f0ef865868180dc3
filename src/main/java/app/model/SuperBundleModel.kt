package app.model

/**
 * Products and conditions are separate lists, and this class does not link them.
 */
data class SuperBundleModel(
    val product: List<ProductMixedBatch>,
    val conditionAvailable: List<SuperBundleConditions>
)

package app.product2

/**
 * Class that define product AGIR value
 */
data class AgirProduct(
    val isAnAGIRProduct: Boolean,val carbonValue: String?,
) {
    /**
     * Overrides the generated toString; the label printed is ProductAGIR, not the class name.
     */
    override fun toString(): String {
        return "ProductAGIR(isAnAGIRProduct=$isAnAGIRProduct, carbonValue=$carbonValue)"
    }
}

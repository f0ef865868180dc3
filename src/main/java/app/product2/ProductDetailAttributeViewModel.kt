package app.product2

/**
 * Product selling attribute viewModel, kind of dictionnary
 * @param label : [String]
 * @param value: [String]
 * @param link : [String?]
 * @param isPublicInformation: [Boolean]
 */
data class ProductDetailAttributeViewModel(
    var label : String,
    val value: String,
    val link: String?,
    val isPublicInformation: Boolean
) {

    /**
     * label is a var, so changing it alters equals and hashCode; don't change it while stored in
     * hashed collections.
     */
    override fun toString(): String {
        return "ProductDetailAttributeViewModel(label=$label, value=$value, link=$link, isPublicInformation=$isPublicInformation)"
    }
}

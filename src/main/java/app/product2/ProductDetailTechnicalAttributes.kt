/*
 * Groups the technical data for a product detail. The description, attribute lists and AGIR data
 * may be null, while the document list and video URLs may not.
 */
package app.product2

import app.viewmodel2.BrandClickData

data class ProductDetailTechnicalAttributes(
    val productDescription: String?,
    val attributes: List<ProductDetailAttributeViewModel>?,
    val productDocumentList: List<ProductDocuments>,
    val carbonAttributes: List<ProductDetailAttributeViewModel>?,
    val brandClickData: BrandClickData,
    val productAGIR: AgirProduct?,
    val videoUrl: List<String>
)

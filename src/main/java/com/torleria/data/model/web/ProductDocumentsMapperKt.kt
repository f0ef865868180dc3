package com.torleria.data.model.web

import app.model.ProductAttribute

/** convert the [ProductDocumentsAPI] in Domain model
 * @param productDocuments the [ProductDocumentsAPI] to convert
 * @return [ProductAttribute] the domain model
 */
fun toProductDocuments(productDocuments: ProductDocumentsAPI): ProductAttribute =
    ProductAttribute(
        label = productDocuments.label,
        value = "",
        url = ProductAttributeMapper.toAbsoluteUrl(productDocuments.src),
        isPublicInformation = false
    )

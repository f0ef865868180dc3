/*
 * Turns a product's raw attribute and document lists into one ProductDetailTechnicalAttributes
 * snapshot and publishes it through a read-only StateFlow. Each update call runs buildState, which
 * splits the attributes into environment data, video names, the brand entry and the remaining
 * plain attributes, and buildDocuments, which gives duplicate document names a number. The state
 * is an empty UiState until update is first called, and each call replaces it whole.
 */
package com.torleria.view.product.detail.view

import androidx.lifecycle.ViewModel
import app.product2.AgirProduct
import app.product2.ProductDetailAttributeViewModel
import app.product2.ProductDetailTechnicalAttributes
import app.product2.ProductDocuments
import app.viewmodel2.BrandClickData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductDetailTechnicalAttributesViewModel : ViewModel() {
    private val mutableState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState())
    val state: StateFlow<UiState> =
        mutableState.asStateFlow()

    /**
     * Labels of the attributes that count as environment data. filterKnownAttributes matches these
     * as substrings, while findCarbonIndicator and isNotEstimated compare whole labels.
     */
    private enum class AttributeKey(
        val environmentKey: kotlin.String
    ) {
        KEY_FDES_OR_PEP("Type de FDES ou PEP"),
        KEY_FUNCTIONAL_UNIT_DESCRIPTION("Descriptif unité fonctionnelle"),
        KEY_UNIT_FUNCTIONAL("Unité de l'unité fonctionnelle"),
        KEY_AVC("Durée vie de réf ACV (année)"),
        KEY_URL_FDES_PEP("URL FDES ou PEP"),
        KEY_CO2_EQUIVALENT_PER_UNIT_FUNCTIONAL("Réch clim kg equiv CO2 par UF"),
        KEY_CARBON_INDICATOR("Indicateur carbone")
    }

    private fun filterKnownAttributes(attributes: MutableList<ProductDetailAttributeViewModel>): List<ProductDetailAttributeViewModel> {
        // An attribute is kept if its label contains any key text, so a label such as "Indicateur
        // carbone (kg)" also matches KEY_CARBON_INDICATOR.
        return attributes.filter { attribute ->
            AttributeKey.values().any { attribute.label.contains(it.environmentKey) }
        }
    }

    private fun findCarbonIndicator(attributes: List<ProductDetailAttributeViewModel>): String? {
        return attributes.find { it.label == AttributeKey.KEY_CARBON_INDICATOR.environmentKey }?.value
    }

    private fun buildEnvironmentInfo(attributes: List<ProductDetailAttributeViewModel>): AgirProduct {
        // The AGIR flag needs a label that is exactly "AGIR". The carbon value stays null when no
        // label equals the carbon indicator key.
        val agirProduct: Boolean = attributes.any { it.label == "AGIR" }
        val carbonIndicator: String? = findCarbonIndicator(attributes)

        return AgirProduct(
            isAnAGIRProduct = agirProduct,
            carbonValue = carbonIndicator
        )
    }

    private fun extractFileNames(attributes: MutableList<ProductDetailAttributeViewModel>): ArrayList<String> {
        val fileNames = ArrayList<String>()

        attributes.forEach { attr: ProductDetailAttributeViewModel ->
            val pathSegments: List<String>? = attr.link?.split("/")
            // The part after the last slash is used as the name, so "a/b/sheet.pdf" gives
            // "sheet.pdf", and a link with no slash gives the whole link.
            val fileName = pathSegments?.last()
            // An attribute without a linkUrl adds no file name.
            if (fileName != null) fileNames.add(fileName)
        }

        return fileNames
    }

    private fun filterVideoLinks(attributes: MutableList<ProductDetailAttributeViewModel>): MutableList<ProductDetailAttributeViewModel> =
        attributes.filter { e -> e.label == "LienVidéo" }.toMutableList()

    private fun extractVideoNames(
        attributes: MutableList<ProductDetailAttributeViewModel>,
        mutableAttributeList: MutableList<ProductDetailAttributeViewModel>?
    ): ArrayList<String> {
        val videoLinks: MutableList<ProductDetailAttributeViewModel> = filterVideoLinks(attributes)

        if (videoLinks.isNotEmpty()) {
            // Video entries are taken out of the working copy so they are not listed again among
            // the plain attributes; a null copy skips this step.
            mutableAttributeList?.removeAll(videoLinks)
            return extractFileNames(videoLinks)
        }

        return arrayListOf()
    }

    private fun isNotEstimated(attributes: MutableList<ProductDetailAttributeViewModel>): Boolean =
        attributes.find { it.label == AttributeKey.KEY_FDES_OR_PEP.environmentKey }?.value != "Estimée"

    private fun buildState(
        description: String?,
        attributeList: MutableList<ProductDetailAttributeViewModel>,
        documentsList: MutableList<ProductDetailAttributeViewModel>,
        brand: BrandClickData
    ): ProductDetailTechnicalAttributes {
        // The lookups below all read the original list, and removals happen only on this copy, so
        // each step sees every attribute whatever the order.
        val mutableAttributeList: MutableList<ProductDetailAttributeViewModel> = attributeList.toMutableList()
        // Holds the isNotEstimated result; when it is false, the carbon attributes and AGIR info
        // are published as null.
        val isEstimatedBoolean: Boolean = isNotEstimated(attributeList)

        val environmentAttributes: List<ProductDetailAttributeViewModel> =
            filterKnownAttributes(attributeList)
        val agirProductInfo: AgirProduct = buildEnvironmentInfo(attributeList)
        val videoList: ArrayList<String> = extractVideoNames(attributeList, mutableAttributeList)

        // Remove known environment attributes
        if (environmentAttributes.isNotEmpty()) {
            mutableAttributeList.removeAll(environmentAttributes)
        }

        // Remove brand attribute
        mutableAttributeList.remove(attributeList.find { it.label == "marque" })

        // buildDocuments renames entries of documentsList in place, so the caller's objects keep
        // the numbered labels.
        val documents = buildDocuments(documentsList)

        return ProductDetailTechnicalAttributes(
            productDescription = description,
            attributes = mutableAttributeList,
            productDocumentList = documents,
            carbonAttributes = if (isEstimatedBoolean) environmentAttributes else null,
            brandClickData = brand,
            productAGIR = if (isEstimatedBoolean) agirProductInfo else null,
            videoUrl = videoList
        )
    }

    private fun buildDocuments(documentsList: MutableList<ProductDetailAttributeViewModel>): MutableList<ProductDocuments> {
        val duplicatedLabels = documentsList
            .groupingBy { it.label }
            .eachCount()
            .filter { it.value > 1 }
            .keys
        // One counter shared by every document whose label is duplicated
        var index = 1
        // With the labels Notice, Notice, Fiche, Fiche, Guide, the shared counter gives Notice 1,
        // Notice 2, Fiche 3, Fiche 4, and Guide is left unchanged.
        documentsList.forEach {
            if (duplicatedLabels.contains(it.label)) {
                it.label = "${it.label} $index"
                index++
            }
        }
        val docList = documentsList.map {
            // A document without a link gets an empty source instead of null.
            ProductDocuments(
                documentName = it.label,
                documentSource = it.link ?: ""
            )
        }.toMutableList()
        return docList
    }

    fun update(
        description: String?,
        attributes: MutableList<ProductDetailAttributeViewModel>,
        productDocumentList: MutableList<ProductDetailAttributeViewModel>,
        brandClickData: BrandClickData
    ) {
        // Assigning a new UiState emits it to collectors of state.
        mutableState.value = UiState(
            data = buildState(
                description = description,
                attributeList = attributes,
                documentsList = productDocumentList,
                brand = brandClickData
            )
        )
    }
}

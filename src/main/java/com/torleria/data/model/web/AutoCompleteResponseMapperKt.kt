package com.torleria.data.model.web

import app.model.AutoCompleteResponse
import app.model.BrandDto
import app.model.MarketingAssortment
import app.model.Subfamilies

/**
 * Map the response of autocomplete to model in business logic layer
 * @param response AutoCompleteResponseAPI
 * @return AutoCompleteResponse
 */
fun toAutoCompleteResponse(response: AutoCompleteResponseAPI): AutoCompleteResponse =
    AutoCompleteResponse(
        subFamilies = response.data.subFamilies.map {
            // Each list is mapped item by item, so order is kept and an empty API list gives an
            // empty domain list.
            Subfamilies(
                id = it.id,
                key = it.key
            )},
        marketingAssortment = response.data.marketingAssortment.map {
            // Only the id and label carry over.
            MarketingAssortment(id = it.id, label = it.label) },
        brands = response.data.brands.map {
            BrandDto(
                key = it.key,
                brandLabel = it.brandLabel,
                brandCode = it.brandCode,
                isClickable = it.isClickable)
        }
    )

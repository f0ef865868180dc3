package com.torleria.data.model.web

import app.model.AutoCompleteResponse
import app.model.BrandDto
import app.model.Subfamilies

/**
 * Map the response of autocomplete to model in business logic layer
 * @param response AutoCompleteResponseAPI
 * @return AutoCompleteResponse
 */
fun toAutoCompleteResponse(response: AutoCompleteResponseAPI): AutoCompleteResponse =
    AutoCompleteResponse(
        suggestions = response.result.subfamilies.map {
            // Each list is mapped item by item, so order is kept and an empty API list gives an
            // empty domain list.
            Subfamilies(
                id = it.getIdValue(),
                key = it.getKeyValue()
            )},
        products = response.result.marketingAssortments.map {
            // Products are built from marketingAssortments, and only the id and label carry over.
            domain.MarketingAssortment(id = it.getAssortmentId2(), name = it.getLabel2()) },
        brands = response.result.brands.map {
            BrandDto(
                key = it.getKey(),
                brandLabel = it.getBrandLabel(),
                brandCode = it.getBrandCode(),
                isClickable = it.getIsClickable())
        }
    )

/*
 * Builds a titled product blade from a response fetched earlier, once brand and product images
 * arrive as a Pair.
 */
package com.torleria.data.source.product

import app.model.BrandImage
import app.model.NamedProductBlade
import app.model.ProductImage
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.NamedProductBladeAPI
import com.torleria.data.model.web.ProductMapper

internal class StockResultMapper(private val result: ApiResponse<NamedProductBladeAPI>) :
    Function1<Pair<List<BrandImage>, List<ProductImage>>, NamedProductBlade> {
    /**
     * The title is copied as-is, while the products go through ProductMapper.toProducts with the
     * brand images first and the product images second.
     */
    override fun invoke(stocks: Pair<List<BrandImage>, List<ProductImage>>): NamedProductBlade {
        return NamedProductBlade(
            result.data.title,
            ProductMapper.toProducts(result.data.products, stocks.first, stocks.second)
        )
    }
}

package com.torleria.data.source.product

import app.model.BrandImage
import app.model.NamedProductBlade
import app.model.ProductImage
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.ProductBladeAPI
import com.torleria.data.model.web.ProductMapper

/**
 * Builds a named blade from this response once images arrive; the pair holds brand images first,
 * product images second.
 */
internal class StockResultMapper(private val result: ApiResponse<ProductBladeAPI>) :
    Function1<Pair<List<BrandImage>, List<ProductImage>>, NamedProductBlade> {
    override fun invoke(stocks: Pair<List<BrandImage>, List<ProductImage>>): NamedProductBlade {
        return NamedProductBlade(
            result.data.title2,
            ProductMapper.mapProducts(result.data.products2, stocks.first, stocks.second)
        )
    }
}

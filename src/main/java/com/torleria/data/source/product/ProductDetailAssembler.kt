/*
 * Builds the finished ProductDetail from the raw detail, the attribute map and the brand triple,
 * whose three values go positionally to mapToProductDetail. The result is wrapped in Single.just,
 * so the mapping runs while the caller's flatMap invokes this, and any exception from it becomes
 * that flatMap's error.
 */
package com.torleria.data.source.product

import app.model.ProductDetail
import com.torleria.data.model.web.ProductDetailAPI
import com.torleria.data.model.web.ProductMapper.mapToProductDetail
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ProductDetailAssembler(
    private val productDetail: ProductDetailAPI,
    private val brand: Triple<String?, String?, Boolean>
) :
    (HashMap<String, List<String>>) -> SingleSource<out ProductDetail> {
    // An empty image map is passed on as null
    override fun invoke(imageList: HashMap<String, List<String>>): SingleSource<out ProductDetail> =
        Single.just(
            mapToProductDetail(
                productDetail,
                imageList.ifEmpty { null },
                brand.first, brand.second, brand.third
            )
        )
}

/*
 * Once the brand triple arrives, it subscribes to the stored getImageThumbnail Single. It hands
 * the resulting map, together with the triple and the product detail, to ProductDetailAssembler to
 * build the final ProductDetail.
 */
package com.torleria.data.source.product

import app.model.ProductDetail
import com.torleria.data.model.web.ProductDetailAPI
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ImageThumbnailJoiner(
    private val getImageThumbnail: Single<HashMap<String, List<String>>>,
    private val productDetail: ProductDetailAPI
) :
    (Triple<String?, String?, Boolean>) -> SingleSource<out ProductDetail> {
    override fun invoke(brand: Triple<String?, String?, Boolean>): SingleSource<out ProductDetail> =
        getImageThumbnail.flatMap(ProductDetailAssembler(productDetail, brand)::invoke)
}

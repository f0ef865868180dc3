/*
 * Each lookup of the product screens is one RxJava Single. Most lookups are keyed by product id,
 * and each emits its result once or fails with an error.
 */
package detailusecase

import app.model.Product
import app.model.ProductAttribute
import app.model.ProductDetail
import app.model.ProductDetailLite
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.ProductStrategy
import app.model.ProductTarget
import app.model.StoreUser
import app.model.Variant
import io.reactivex.Single

/**
 * What the product screens ask of a product: its sheet, pictures, stock here and in other stores,
 * variants, attributes, the products bought with it or of its category, and its PDF sheet.
 */
interface GetProductDetailUseCase {
    fun getProductIds(productId: String): Single<List<String>>

    fun getProductPromotions(productId: String): Single<List<Variant>>

    fun getProductVariants(productId: String): Single<List<Product>>

    fun getProductStock(productId: String): Single<ProductStock>

    fun isProductAvailable(productId: String): Single<Boolean>

    /**
     * The picture comes back as raw bytes; thumbnail picks which picture is fetched.
     */
    fun getProductImage(thumbnail: Boolean, productID: String): Single<ByteArray>

    fun getProductSizes(productId: String): Single<List<Product>>

    fun getAttributes(productId: String): Single<List<ProductAttribute>>

    fun getComparableProduct(productId: String): Single<ProductTarget>

    /**
     * Emits a StoreUser together with a ProductStock in one Pair.
     */
    fun getProductPriceMap(productId: String): Single<Pair<StoreUser, ProductStock>>

    /**
     * Looks up many products at once from a list of ids.
     */
    fun getProductsByIds(productIdList: List<String>): Single<List<ProductStrategy>>

    /**
     * The Single itself is nullable, so callers must check it before they subscribe.
     */
    fun getProductRecommendations(productId: String): Single<List<ProductStockOtherStore>>?

    fun getProductStocksByIds(productIDs: List<String>): Single<List<ProductDetailLite>>

    /**
     * Returns the full sheet of one product.
     */
    fun getProductDetail(productId: String): Single<ProductDetail>

    /**
     * Takes both the category and the product that is shown.
     */
    fun getRelatedProducts(categoryId: String, currentProductId: String): Single<List<Product>>
}

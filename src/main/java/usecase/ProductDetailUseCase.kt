/*
 * Independent suspend reads keyed by product id, so each can be launched separately and its Result
 * handled on its own.
 */
package usecase

import app.model.BundleParent
import app.model.ProductAttribute
import app.model.ProductDetail
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.StoreUser
import app.model.Variant

/** What the product sheet asks of a product, each answer wrapped in a Result (GetProductDetailInteractorImpl). */
interface ProductDetailUseCase {
    suspend fun getParentBundles(productId: String): Result<BundleParent>

    suspend fun getImages(productId: String): Result<List<String>>

    suspend fun getAttributes(productId: String): Result<List<ProductAttribute>>

    /**
     * The stock comes paired with a StoreUser.
     */
    suspend fun getStock(productId: String): Result<Pair<StoreUser, ProductStock>>

    suspend fun getProductDetails(productId: String): Result<ProductDetail>

    suspend fun getVariant(productId: String): Result<List<Variant>>

    /**
     * protection travels with the request, and the file's bytes may be null even when the call
     * succeeds.
     */
    suspend fun getProductFile(productId: String, protection: Boolean): Result<ByteArray?>

    suspend fun getStockFromOtherStore(productId: String): Result<List<ProductStockOtherStore>>

    suspend fun getProductDocuments(productId: String): Result<List<ProductAttribute>>
}

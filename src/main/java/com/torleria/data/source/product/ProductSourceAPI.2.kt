package com.torleria.data.source.product

import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.BrandAPI
import com.torleria.data.model.web.ProductAPI
import com.torleria.data.model.web.ProductAttributeAPI
import com.torleria.data.model.web.ProductAttributeMapper
import com.torleria.data.model.web.ProductMapper
import com.torleria.data.model.web.SearchProductAPI
import com.torleria.data.model.web.UserInformationApi
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.Single
import io.reactivex.q0_2
import app.model.BrandImage
import app.model.Product
import app.model.ProductAttribute
import app.model.ProductDetailLite
import app.model.ProductImage
import app.model.StoreUser
import retrofit2.s_2
import session.UserSession

class ProductSourceAPI {
    fun getUserProductList(userSharedPref: UserDatabase, productId: String): Single<List<Product>> =
        PDBService.Factory.create().b0(UserProductListLoader(userSharedPref, productId, this))

    private class UserProductListLoader(val userSharedPref: UserDatabase, val productId: String, val productSourceApi: ProductSourceAPI) :
        (PDBService) -> q0_2<out List<Product>> {
        override fun invoke(service: PDBService): q0_2<out List<Product>> {

            val user_id = userSharedPref.getCustomerId().j().toInt()
            return service.getCustomer(user_id).b0(CustomerProductListLoader(service, productId , productSourceApi))
        }

        private class CustomerProductListLoader(private val service: PDBService, val productId: String, private val productSourceApi: ProductSourceAPI) :
            (ApiResponse<UserInformationApi>) -> q0_2<out List<Product>> {
            override fun invoke(customer: ApiResponse<UserInformationApi>): q0_2<out List<Product>> {
                // The recommendations depend on the store uid of the stored customer, so the
                // customer must be fetched before the products.
                val storeuid = customer.data.storeUid
                return service.getRecoProducts(storeuid, productId).b0(ProductListTransformer(productSourceApi))
            }

            private class ProductListTransformer(private val productSourceApi: ProductSourceAPI) : (ApiResponse<List<ProductAPI>>) -> q0_2<out List<Product>> {

                /**
                 * The original response is kept in the combiner, so the mapper pairs the images
                 * with the same product data they were built from.
                 */
                override fun invoke(resultProductList: ApiResponse<List<ProductAPI>>): q0_2<out List<Product>> =
                    productSourceApi.fetchProductListImages(resultProductList.data).t0(ProductListCombiner(resultProductList))

                private class ProductListCombiner(private val resultProductList: ApiResponse<List<ProductAPI>>) :
                    (Pair<List<BrandImage>, List<ProductImage>>) -> List<Product> {

                    override fun invoke(imagePair: Pair<List<BrandImage>, List<ProductImage>>) =
                        ProductMapper.toProducts(resultProductList.data, imagePair.first, imagePair.second)
                }
            }

        }
    }

    /**
     * Null logo, image and path fields become empty strings, so both lists keep exactly one entry
     * per product. Brand codes are not deduplicated: three products from two brands give three
     * BrandImage entries.
     */
    private fun fetchProductListImages(resultProductList: List<ProductAPI>): Single<Pair<List<BrandImage>, List<ProductImage>>> {
        val brandImageUrlCollection = resultProductList.map { s -> BrandImage(s.brandCode, s.logoUrl ?: "") }
        // The product images list follows the order of resultProductList, the same list
        // ProductMapper later receives.
        return Single.r0(resultProductList.map { p -> ProductImage(p.id, p.imageUrl ?: "", p.vektfullPath ?: "") })
            .t0(BrandImagePairingLeft(brandImageUrlCollection))
    }

    /**
     * Removing stock uses a service built from the user's credentials, while the read-only loaders
     * use the plain factory service.
     */
    fun deleteUserProductFromStock(userCredentials: UserSession.UserCredentials, productId: String, storeUserModel: StoreUser): q0_2<out Boolean> =
        ProductDeleteFlow(userCredentials, productId)(storeUserModel)

    private class ProductDeleteFlow(private val userCredentials: UserSession.UserCredentials, private val productId: String) : (StoreUser) -> q0_2<out Boolean> {
        override fun invoke(storeUserModel: StoreUser): q0_2<out Boolean> = PDBService.Factory.createWithCredentials(
            userCredentials.username,
            userCredentials.password
        ).b0(ProductDeleteCall(productId, storeUserModel)).b0(DeleteResultMapper)

        private class ProductDeleteCall(
            private val productId: String,
            private val storeUserModel: StoreUser
        ) : (PDBService) -> q0_2<out s_2<Void>> {
            // The store id is sent as its string form.
            override fun invoke(service: PDBService): q0_2<out s_2<Void>> = service.removeStock(productId, storeUserModel.storeIdValue.toString())
        }

        // The response body is Void, so the outcome comes from the response itself rather than
        // from any body content.
        private object DeleteResultMapper : (s_2<Void>) -> q0_2<out Boolean> {
            override fun invoke(result: s_2<Void>): q0_2<out Boolean> = Single.r0(result.g())
        }
    }

    fun getUserProductAttributes(productId: String): Single<List<ProductAttribute>> =
        PDBService.Factory.create()
            .b0(ProductAttributesFetcher(productId))
            .b0(ProductAttributesMapper)

    private class ProductAttributesFetcher(private val productId: String) :
        (PDBService) -> q0_2<out ApiResponse<List<ProductAttributeAPI>>> {
        override fun invoke(service: PDBService): q0_2<out ApiResponse<List<ProductAttributeAPI>>> = service.getProductAttributes(productId)
    }

    /**
     * Attributes are converted first and filtered afterwards, so the filter sees the mapped model
     * values.
     */
    private object ProductAttributesMapper : (ApiResponse<List<ProductAttributeAPI>>) -> q0_2<out List<ProductAttribute>> {
        override fun invoke(response: ApiResponse<List<ProductAttributeAPI>>): q0_2<out List<ProductAttribute>> = Single.r0(
            response
                .data
                .asSequence()
                .map(ProductAttributeConverter)
                .filter(ProductAttributeFilter)
                .toList()
        )

        private object ProductAttributeConverter : (ProductAttributeAPI) -> ProductAttribute {
            override fun invoke(attr: ProductAttributeAPI) = ProductAttributeMapper.toAttributeModel(attr)
        }

        /**
         * An attribute is kept if it has a non-blank value or any url. A blank or whitespace-only
         * value with a null url is dropped, but a blank value with a url is kept.
         */
        private object ProductAttributeFilter : (ProductAttribute) -> Boolean {
            override fun invoke(attr: ProductAttribute) = !attr.valueValue.isBlank() || attr.urlValue != null
        }
    }

    fun getProductDetailsLite(userCredentials: UserSession.UserCredentials, productIDs: List<String>, storeId: Int) =
        ProductSummaryLoader(userCredentials, productIDs)(storeId)

    private class ProductSummaryLoader(private val userCredentials: UserSession.UserCredentials, private val productIDs: List<String>) :
        (Int) -> q0_2<out List<ProductDetailLite>> {
        // Only this flow passes its result through mapServiceErrors. The other calls in this class
        // return service errors unchanged.
        override fun invoke(storeId: Int) =
            PDBService.Factory.createWithCredentials(
                userCredentials.username,
                userCredentials.password
            ).b0(ProductSummaryFetcher(productIDs, storeId))
                .mapServiceErrors()

        private class ProductSummaryFetcher(
            private val productIDs: List<String>,
            private val storeId: Int
        ) : (PDBService) -> q0_2<out List<ProductDetailLite>> {
            override fun invoke(service: PDBService): q0_2<out List<ProductDetailLite>> {
                // Each id gets the store suffix before the lookup. The number of ids is sent along
                // with the codes, so an empty list sends zero.
                val productCodes = productIDs.withStoreSuffix(storeId)
                return service
                    .getCatalogProduct(productCodes, productIDs.size)
                    .b0(ProductSummaryConverter)
            }

            private object ProductSummaryConverter : (ApiResponse<SearchProductAPI>) -> q0_2<out List<ProductDetailLite>> {
                override fun invoke(response: ApiResponse<SearchProductAPI>): q0_2<out List<ProductDetailLite>> {
                    val productDetails = response
                        .data
                        .hitsData
                        .hits
                        .map(ProductAPI::toProductDetail)
                    return Single.r0(productDetails)
                }
            }
        }

    }

    fun getBrandForProductList(brandCode: String, brandIdList: List<String>): Single<Triple<String, String?, Boolean>> {

        return PDBService.Factory.create().b0(BrandFetcher(brandIdList)).b0(BrandCodeResolver(brandCode))
    }

    /**
     * Only the first brand in the response is used. The returned code is always the brandCode
     * passed in, never one read from the response.
     */
    private class BrandCodeResolver(private val brandCode: String) : (ApiResponse<List<BrandAPI>>) -> q0_2<out Triple<String, String?, Boolean>> {
        override fun invoke(brandResponse: ApiResponse<List<BrandAPI>>): q0_2<out Triple<String, String?, Boolean>> {
            // An empty response still succeeds: it gives no logo and marks the brand as not
            // clickable.
            return if (brandResponse.data.isEmpty()){
                Single.r0(Triple(brandCode, null, false));
            } else {
                Single.r0(Triple(brandCode, brandResponse.data[0].logoUrlValue, brandResponse.data[0].isClickableValue))
            }

        }
    }

    private class BrandFetcher(private val brandIdList: List<String>) :
        (PDBService) -> q0_2<out ApiResponse<List<BrandAPI>>> {
        override fun invoke(service: PDBService): q0_2<out ApiResponse<List<BrandAPI>>> =
            service.getBrand(brandIdList.joinToString(separator = ",")) // la fonction prend en parametre une liste de string, nous faisons un join pour joindre le tout en String pour le passer en parametre
    }

    /**
     * The brand images go first in the pair and the product images second, which is the order
     * ProductListCombiner reads them in.
     */
    private class BrandImagePairingLeft(private val brandImageUrlCollection: List<BrandImage>) :
        (List<ProductImage>) -> Pair<List<BrandImage>, List<ProductImage>> {
        override fun invoke(productImageList: List<ProductImage>) = Pair(brandImageUrlCollection, productImageList)

    }
}

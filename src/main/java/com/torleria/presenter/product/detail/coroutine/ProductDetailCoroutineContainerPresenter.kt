/*
 * Builds a product detail screen and a product PDF. It starts nine use-case calls at once in the
 * presenter's scope, waits for all of them, and casts each result back to its type by its position
 * in the list. The detail result decides everything else: on failure the view is disabled and
 * given a message; on success each other result is turned into view models and pushed to the view.
 * Side results that fail are recorded to Crashlytics or skipped. selectedVariant is written
 * partway through the success path and read by the view calls after it.
 */
package com.torleria.presenter.product.detail.coroutine

import android.content.Context
import android.util.Log
import androidx.core.content.FileProvider
import app.viewmodel2.BrandClickData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.R
import com.torleria.view.product.color.compose.toUiModel
import com.torleria.view.product.detail.view.ProductCartView
import app.model.BundleParent
import app.model.ProductAttribute
import app.model.ProductColor
import app.model.ProductDetail
import app.model.ProductStock
import app.model.ProductStockOtherStore
import app.model.StoreUser
import app.model.Variant
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.product2.ProductDetailAttributeViewModel
import app.product2.createStockViewModel
import app.product2.toAddProductToCartViewModel
import app.product2.toMainInformationViewModel
import app.product2.toProductDetail
import com.torleria.domain.interactor.product.colors.ProductColorUseCase
import ui.productcolor.ProductColorUIModel
import usecase.ProductDetailUseCase

/**
 * view and scope are not declared here, so they come from ProductCoroutinePresenter.
 */
class ProductDetailCoroutineContainerPresenter(
    private val productDetails: ProductDetailUseCase,
    private val productColors: ProductColorUseCase,
) : ProductCoroutinePresenter() {


    /**
     * Set on each successful detail load, before the views that receive it are called.
     */
    private var selectedVariant:ProductColorUIModel? = null

    // Only keeps a variant that has both a color code and a message
    fun setSelectedVariant(variant: ProductColorUIModel?) {
        // takeIf yields null when either field is missing, so an incomplete variant clears any
        // earlier selection instead of keeping it. For example, a variant with codeColor set but
        // message null stores null.
        selectedVariant = variant?.takeIf {
            it.codeColor != null && it.message != null
        }
    }

    /**
     * Enables the view first and disables it again only after the success or failure branch
     * finishes. Detail attributes reach the view only when both the getAttributes and
     * getProductDocuments results succeed, because their handling is nested.
     */
    override fun getFullProductDetail(productId: String, productColor: String?) {
        view?.setEnabled(true)
        scope.launch {

            // The position of each call in this list is the index used by the casts below, so
            // adding, removing or reordering calls means updating those indices too.
            val deferredResults = listOf(
                async { productDetails.getProductDetails(productId) },
                async { productDetails.getAttributes(productId) },
                async { productDetails.getImages(productId) },
                async { productDetails.getStock(productId) },
                async { productDetails.getStockFromOtherStore(productId) },
                async { productDetails.getVariant(productId) },
                async { productColors.getProductColor(productId, productColor) },
                async { productDetails.getParentBundles(productId) },
                async { productDetails.getProductDocuments(productId) },
            )

            // awaitAll suspends until all nine calls finish and returns their values in list
            // order, not in the order they completed.
            val results = deferredResults.awaitAll()

            // These casts are unchecked. A wrong index only fails later, when a value is used as
            // the wrong type.
            val productDetailsData = results[0] as Result<ProductDetail>
            val productSizesData = results[1] as Result<List<ProductAttribute>>
            val productTagsData = results[2] as Result<List<String>>
            // Holds the getStock result: a store user paired with that store's stock.
            val productPricesData = results[3] as Result<Pair<StoreUser, ProductStock>>
            val productStocksData = results[4] as Result<List<ProductStockOtherStore>>
            val productColorsData = results[5] as Result<List<Variant>>
            // Cast with a nullable Result, so later uses go through safe calls.
            val productColorData = results[6] as Result<ProductColor?>?
            val productPromotionsData = results[7] as Result<BundleParent>
            val productVariantsData = results[8] as Result<List<ProductAttribute>>

            // onFailure and onSuccess are exclusive, so a failed detail load shows only this text
            // and none of the sections below.
            productDetailsData.onFailure {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(it)
                view?.setEnabled(false)
                view?.showText("Teinte actuellement indisponible, veuillez changer votre sélection")
            }


            // Every section below needs the mapped detail, so each side result is used only inside
            // this block.
            productDetailsData.onSuccess { productDetailsDto ->
                val productDetailViewModel = toProductDetail(productDetailsDto)

                // Label of the color entry matching the current product
                val colorLabel = productColorsData.getOrNull()
                    ?.firstOrNull { it.productID.toString() == productId }
                    ?.value

                // Built once here and later passed with the tag list to showAttributesPicto.
                val productAttributeViewModel = ProductAttributesPicto(
                    productId = productId,
                    isTintable = productDetailViewModel.isTintable,
                    isRoomvo = productDetailViewModel.isRoomvo,
                    roomvoType = productDetailViewModel.roomvoType,
                )

                val productBrandClick = BrandClickData(
                    id = productDetailViewModel.brandId,
                    brandCode = productDetailViewModel.brandCode,
                    isClickable = productDetailViewModel.brandClickable
                )

                // ---------------------------------------------------------
                // status bundle
                // ---------------------------------------------------------
                if (productDetailViewModel.isBundleComponent) {
                    // The bundle list is shown only when the product is a bundle component and the
                    // list is neither null nor empty.
                    if (
                        !productDetailViewModel.bundleComponentList.isNullOrEmpty()
                    ) {
                        view?.showBundle(productDetailViewModel.bundleComponentList)
                    }
                }



                // ---------------------------------------------------------
                // Subtitle
                // ---------------------------------------------------------
                view?.showSubtitleText(productDetailViewModel.activityDomain.orEmpty())

                // ---------------------------------------------------------
                // Tags / cart lines
                // ---------------------------------------------------------
                productTagsData.onSuccess { tags ->
                    view?.showAttributesPicto(
                        productDetailViewModel.id,
                        productDetailViewModel.brandCode,
                        tags,
                        productAttributeViewModel
                    )
                }

                // A failed getImages result is only recorded, and the pictos are not shown.
                productTagsData.onFailure {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(it)
                }

                // Yields null if the color call failed, returned null, or the Result is null. It
                // must run before showProductColor, displayCart and showVariant, which all read
                // selectedVariant.
                setSelectedVariant(productColorData?.map { it?.let(::toUiModel) }?.getOrNull())

                if (productDetailViewModel.isTintable) {
                    view?.showProductColor(productDetailViewModel.id, selectedVariant)
                }

                // ---------------------------------------------------------
                // Stock
                // ---------------------------------------------------------
                productPricesData.map { stock ->
                    createStockViewModel(
                        stock.first,
                        stock.second,
                        productDetailViewModel,
                        productStocksData.isNonEmptyCollection()
                    )
                }.onSuccess { stockVm ->
                    view?.displayStock(stockVm, false)
                }.onFailure {
                    // Reached when getStock fails. Stock is then not displayed, but displayCart
                    // below is still called.
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(it)
                    Log.i("displayStock", "${it.localizedMessage}")
                }

                // The second argument is true only when the other-store stock call succeeded with
                // a non-empty list.
                view?.displayCart(
                    toAddProductToCartViewModel(productDetailViewModel, selectedVariant, "product_detail", colorLabel),
                    productStocksData.isNonEmptyCollection(), false
                )

                // ---------------------------------------------------------
                // Sizes / variants
                // ---------------------------------------------------------
                productSizesData.map { sizes ->
                    sizes.map { ProductDetailAttributeViewModel(it.label, it.value, it.url, it.isPublicInformation) }
                }.onSuccess { sizes ->
                    productVariantsData.map { variants ->
                        variants.map { ProductDetailAttributeViewModel(it.label, it.value, it.url, it.isPublicInformation) }
                    }.onSuccess { variants ->
                        view?.showDetailAttributes(
                            productDetailViewModel.technicalInformation,
                            sizes,
                            variants,
                            productBrandClick,
                            productId
                        )
                    }
                }

                // productColorsData holds the getVariant list, and the cart lines are built from
                // it.
                productColorsData.onSuccess { colors ->
                    view?.showCartLines(colors, productDetailViewModel.variantCode, productId)
                }

                // These calls run on every successful load, whatever happened with the side
                // results above.
                view?.showVariant(productId, productDetailViewModel.variantCode, selectedVariant)
                view?.showMainInformation(toMainInformationViewModel(productDetailViewModel))
                view?.showMessage(productId)
                view?.hideCart()


                // Uses the product id and the mapped name.
                view?.showSnackbar(productId, productDetailViewModel.name)

                // ---------------------------------------------------------
                // Related products
                // ---------------------------------------------------------
                productPromotionsData.onSuccess { data ->

                    if (data.superBundles.product.isNotEmpty() && data.superBundles.conditionAvailable.isNotEmpty()) {
                        // A super bundle is shown only when both its product list and its
                        // conditionAvailable list are non-empty.
                        view?.showSuperBundle(data.superBundles)
                    }

                    // Related products are handled separately, so they can appear without a super
                    // bundle and the other way round.
                    if (data.bundleProducts.isNotEmpty()) {
                        view?.showRelatedProducts(data.bundleProducts)
                    }


                }

                // A failed getParentBundles result hides both sections and is logged to
                // Crashlytics and Logcat.
                productPromotionsData.onFailure {
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(it)
                    Log.i("onFailure", "${it.localizedMessage}")
                }

                // The last step of the success path, matching setEnabled(true) at the start of the
                // method.
                view?.setEnabled(false)
            }
        }
    }

    // -------------------------
    // PDF Download
    // -------------------------
    override fun getGeneratedPDFFileForProduct(context: Context, withPrice: Boolean, productId: String) {
        // Runs in the same presenter scope as the detail load.
        scope.launch {
            // mapCatching with checkNotNull turns a successful but null payload into a failure, so
            // onSuccess below always receives bytes.
            val productFileResult = async {
                productDetails.getProductFile(productId, withPrice).mapCatching { checkNotNull(it) }
            }.await()

            // The file name is the product id in the app cache directory, for example "123.pdf".
            // Writing it again replaces the earlier file for that product, whether it was made
            // with or without price.
            productFileResult.onSuccess { bytes ->
                val file = File(context.cacheDir, "$productId.pdf").apply {
                    writeBytes(bytes)
                }
                // FileProvider accepts this file only if the authority in the string resource
                // matches a provider declared in the manifest whose paths cover the cache
                // directory.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.fileProviderAuthority),
                    file
                )
                // Disables the view only after the URI has been handed to openLink.
                view?.openLink(uri)
                view?.setEnabled(false)

            }.onFailure { throwable ->
                val crashlytics = FirebaseCrashlytics.getInstance()
                // A failed or empty file result is only recorded, and the view is then disabled
                // without opening anything.
                crashlytics.recordException(throwable)
                view?.setEnabled(false)

            }
        }
    }


    /**
     * True only for a success holding a non-null, non-empty collection. A failure, a null value
     * and an empty list all give false.
     */
    private fun Result<Collection<*>?>.isNonEmptyCollection(): Boolean =
        !getOrNull().isNullOrEmpty()

}

/*
 * Fetches a product's detail, attributes and images concurrently and hands each part to the view.
 * It can also fetch the product's PDF, write it to the cache directory and open it through a
 * content URI. Both methods launch in the inherited scope and report through the nullable view.
 * The detail result gates the rest: if it fails, attributes and images are dropped, while a failed
 * attribute or image result is only skipped.
 */
package com.torleria.presenter.product.detail.coroutine

import android.content.Context
import androidx.core.content.FileProvider
import com.torleria.R
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.model.ProductAttribute
import app.model.ProductDetail
import app.product2.ProductDetailAttributeViewModel
import app.product2.toMainInformationViewModel
import app.product2.toProductDetail
import usecase.ProductDetailUseCase
import app.viewmodel2.BrandClickData

class ProductDetailGuestCoroutineContainerPresenter(
  private val getProductDetail: ProductDetailUseCase
) : ProductCoroutinePresenter() {
  override fun getFullProductDetail(productId: String, reference: String?) {
    view?.setEnabled(true)

    scope.launch {

      // The three requests run in parallel and are awaited together
      val deferredResult = listOf(
        async { getProductDetail.getProductDetails(productId) },
        async { getProductDetail.getAttributes(productId) },
        async { getProductDetail.getImages(productId) }
      )

      // The destructuring relies on the list holding exactly these three results in this order,
      // and the casts below assume each element's type matches its position.
      val (productDetailResponse, attributesResponse, imageUrlsResponse) = deferredResult.awaitAll()

      // Only a successful detail leads further; on failure the other two results are discarded and
      // the view is only set disabled.
      productDetailResponse
        .map { toProductDetail(it as ProductDetail) }
        .onFailure { view?.setEnabled(false) }
        .onSuccess { productCart ->

          val productCartView1 = BrandClickData(
            productCart.brandId,
            productCart.brandCode,
            productCart.brandClickable
          )
          val productAttributesPicto = ProductAttributesPicto(
            productId,
            productCart.isTintable,
            productCart.isRoomvo,
            productCart.roomvoType
          )

          // The index filter runs after the public filter, so the first four public attributes are
          // kept: with six attributes where indexes 1 and 3 are private, indexes 0, 2, 4 and 5
          // survive. A failed result shows nothing, and the third list passed is always empty.
          attributesResponse
            .map {
              (it as List<ProductAttribute>)
                .asSequence()
                .filter { it.isPublicInformation }
                .filterIndexed { index, _ -> index < 4 }
                .map { attribute ->
                  ProductDetailAttributeViewModel(attribute.label, attribute.value, attribute.url, attribute.isPublicInformation)
                }
                .toList()
            }
            .onSuccess { productAttributeList ->
              view?.showDetailAttributes(productCart.technicalInformation, productAttributeList, emptyList(), productCartView1, productId)
            }

          // A failure here leaves the pictos out without stopping the main information below.
          imageUrlsResponse
            .onSuccess { imageUrlList ->

              view?.showAttributesPicto( productId, productCart.brandCode, imageUrlList as List<String>, productAttributesPicto)

            }

          // The main information, which the sheet shows without its prices, and the name as its title
          view?.showMainInformation(toMainInformationViewModel(productCart))
          view?.showSnackbar(productId, productCart.name)
          // Runs whatever the attribute and image results were.
          view?.setEnabled(false)

        }

    }

  }

  override fun getGeneratedPDFFileForProduct(context: Context, withPrice: Boolean, productId: String) {
    scope.launch {
      val productFileResult =
        async { getProductDetail.getProductFile(productId, withPrice).mapCatching { checkNotNull(it) } }

      productFileResult.await()
        .onSuccess { bytes ->
          // The file is shared through the FileProvider so that other apps can open it
          val path = context.cacheDir
          // The file is named only by product id, so a later request for the same product
          // overwrites it, with or without prices.
          val newFile = File(path, "${productId}.pdf")
          newFile.writeBytes(bytes)
          // The authority comes from a string resource and must match the app's declared provider,
          // or getUriForFile throws.
          val contentUri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.fileProviderAuthority),
            newFile
          )
          view?.openLink(contentUri)
          view?.setEnabled(false)

        }
        .onFailure { view?.setEnabled(false) }

    }
  }
}

/*
 * Presenter for a product info view that forwards attribute flags straight to view calls and
 * builds image tags. The tags can include a value looked up in a brand JSON file in the app cache
 * directory. That lookup reads the file on the calling thread, and any failure there becomes null.
 */
package com.torleria.presenter.product.detail

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.product.detail.coroutine.ProductAttributesPicto
import com.torleria.view.product.detail.view.ProductInfoView
import com.torleria.viewmodel.home.BrandItemViewModel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

class ProductDetailImagesPresenter(private val context: Context) :
    BasePresenter<ProductInfoView>() {

    fun showProductAttributes(productAttributesPicto: ProductAttributesPicto) {
        // isTintable is the value that drives setInStock here.
        view?.setInStock(productAttributesPicto.isTintable)
        view?.showSurface(
            productAttributesPicto.isRoomvo,
            productAttributesPicto.productId,
            productAttributesPicto.roomvoType
        )
    }

    fun showProductImages(productDetailImagesList: List<String>, makersCode: String?) {
        val makersName = if (makersCode != null) findBrandNameFromCache(makersCode) else null
        // There are four cases: with nothing it calls hideTags; with images only it calls
        // showTags; with only a brand value it calls showSubtitle; with both it calls showTags
        // with the brand value appended after the images, so two images become a three-entry list.
        if (productDetailImagesList.isEmpty() && makersName == null)
            view?.hideTags()
        else if (productDetailImagesList.isNotEmpty() && makersName == null) {
            view?.showTags(productDetailImagesList)
        } else if (productDetailImagesList.isEmpty() && makersName != null) {
            view?.showSubtitle(makersName)
        } else {
            val mixedList = arrayListOf<String>().apply {
                addAll(productDetailImagesList)
                add(makersName!!)
            }
            view?.showTags(mixedList)
        }
    }

    // Looks up the brand's logo in the cached brand list, shown last among the images; null when missing or unreadable
    private fun findBrandNameFromCache(uppercaseCode: String): String? {
        return try {
            val gson = Gson()
            val reader = BufferedReader(
                FileReader(
                    File(
                        context.applicationContext?.cacheDir,
                        "PDB_Brand_Cache.json"
                    )
                )
            )
            val type = object : TypeToken<List<BrandItemViewModel>>() {}.type

            val brandList = gson.fromJson<List<BrandItemViewModel>>(reader, type)
            // Codes are uppercased on both sides, the cached one with Locale.ROOT and the argument
            // with the default locale; an empty file gives a null list, and the resulting
            // exception ends in null through the catch.
            brandList.find { it.brandCode?.uppercase(Locale.ROOT) == uppercaseCode.uppercase(Locale.getDefault()) }?.logoUrl
        } catch (e: Exception) {
            null
        }
    }
}

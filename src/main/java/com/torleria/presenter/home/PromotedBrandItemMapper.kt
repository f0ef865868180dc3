/*
 * Builds the same BrandItemViewModel as DisplayedBrandItemMapper, with an uppercased name and true
 * as the fifth argument. StoreBrandPresenter applies it to the response's optional partners list.
 */
package com.torleria.presenter.home

import com.torleria.viewmodel.home.BrandItemViewModel
import java.util.Locale
import app.model.BrandItem

internal object PromotedBrandItemMapper : (BrandItem) -> BrandItemViewModel {
    override fun invoke(brandItem: BrandItem): BrandItemViewModel {
        return BrandItemViewModel(
            brandItem.name.uppercase(Locale.getDefault()), brandItem.imageUrl,
            brandItem.description, brandItem.isClickable, true, brandItem.brandCode
        )
    }
}

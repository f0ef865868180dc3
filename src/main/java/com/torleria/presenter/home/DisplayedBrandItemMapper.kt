/*
 * Converts a BrandItem into a BrandItemViewModel with the name uppercased in the default locale
 * and true as the fifth argument. StoreBrandPresenter applies it to the response's promotedBrands.
 */
package com.torleria.presenter.home

import com.torleria.viewmodel.home.BrandItemViewModel
import java.util.Locale
import app.model.BrandItem

internal object DisplayedBrandItemMapper : (BrandItem) -> BrandItemViewModel {
    override fun invoke(brandItem: BrandItem): BrandItemViewModel {
        return BrandItemViewModel(
            brandItem.name.uppercase(Locale.getDefault()), brandItem.imageUrl, brandItem.description,
            brandItem.isClickable, true, brandItem.brandCode
        )
    }
}

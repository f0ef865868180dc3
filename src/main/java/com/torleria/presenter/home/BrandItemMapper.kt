/*
 * Converts a domain BrandItem into a BrandItemViewModel, uppercasing the name in the default
 * locale and passing false as the fifth constructor argument. StoreBrandPresenter uses it for the
 * full brand list.
 */
package com.torleria.presenter.home

import com.torleria.viewmodel.home.BrandItemViewModel
import java.util.Locale
import app.model.BrandItem

internal object BrandItemMapper : (BrandItem) -> BrandItemViewModel {
    override fun invoke(brandItem: BrandItem): BrandItemViewModel {
        return BrandItemViewModel(
            brandItem.name.uppercase(Locale.getDefault()), brandItem.imageUrl,
            brandItem.description, brandItem.isClickable, false, brandItem.brandCode
        )
    }
}

package com.torleria.domain.interactor.welnerel.impl

import app.api.ProfileApi
import app.model.Edito
import io.reactivex.k0_2

/**
 * Edito categories are read through the source's getProfile call.
 */
class EditoCategoriesRepository(private val editoCategoriesSource: ProfileApi):
    welnerel.EditoCategoriesRepository {
    override fun getEditoCategories(): k0_2<Edito> = editoCategoriesSource.getProfile()
}

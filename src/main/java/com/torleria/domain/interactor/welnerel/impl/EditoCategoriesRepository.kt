/*
 * Provides edito categories by returning the profile API's Single directly, with no mapping or
 * caching.
 */
package com.torleria.domain.interactor.welnerel.impl

import app.api.ProfileApi
import app.model.Edito
import io.reactivex.Single

class EditoCategoriesRepository(private val editoCategoriesSource: ProfileApi):
    welnerel.EditoCategoriesRepository {
    override fun getEditoCategories(): Single<Edito> = editoCategoriesSource.getProfile()
}

/*
 * Fulfils EditUserProfileUseCase by passing the email and cell phone straight to AuthApi.login and
 * returning its Single unchanged.
 */
package com.torleria.domain.interactor.info.impl

import interactor.EditUserProfileUseCase
import io.reactivex.Single
import app.api.AuthApi

class ContactEditor(
    private val editSource: AuthApi
) : EditUserProfileUseCase {

    override fun updateContactInfo(email: String, cellPhone: String): Single<Boolean> =
        editSource.login(email, cellPhone)
}

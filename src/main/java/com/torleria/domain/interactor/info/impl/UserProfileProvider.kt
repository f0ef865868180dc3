/*
 * Answers getProfileName with the Single from SessionApi2.getToken, returned unchanged.
 */
package com.torleria.domain.interactor.info.impl

import interactor.GetCompanyPhoneNumber
import io.reactivex.Single
import app.api.SessionApi2

class UserProfileProvider(
    private val userProfileSource: SessionApi2
) : GetCompanyPhoneNumber {

    override fun getProfileName(): Single<String> =
        userProfileSource.getToken()
}

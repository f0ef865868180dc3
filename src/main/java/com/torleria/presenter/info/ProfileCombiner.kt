/*
 * Merges a user profile and its credentials header into the single view model that the account
 * information screen displays.
 */
package com.torleria.presenter.info

import com.torleria.viewmodel.info.UserProfileViewModel
import io.reactivex.functions.BiFunction
import app.model.UserCredentialsHeader
import app.model.UserProfile

object ProfileCombiner : BiFunction<UserProfile, UserCredentialsHeader, UserProfileViewModel> {
    /**
     * Only credentialsHeader comes from credentials.
     */
    override fun apply(profile: UserProfile, credentials: UserCredentialsHeader) =
        UserProfileViewModel(profile.userId, profile.mailAddress, profile.cellPhone, profile.mobileNumber, credentials.credentialsHeader, profile.billingName, profile.address)
}

package com.torleria.presenter.info

import com.torleria.viewmodel.info.UserProfileViewModel
import io.reactivex.functions.BiFunction
import app.model.UserCredentialsHeader
import app.model.UserProfile

/**
 * Arguments are positional. The credentials header goes fifth, between mobile number and billing
 * name.
 */
object ProfileCombiner : BiFunction<UserProfile, UserCredentialsHeader, UserProfileViewModel> {
    override fun apply(t1: UserProfile, t2: UserCredentialsHeader) =
        UserProfileViewModel(t1.userId, t1.mailAddress, t1.cellPhone, t1.mobileNumber, t2.credentialsHeader, t1.billingName, t1.address)
}

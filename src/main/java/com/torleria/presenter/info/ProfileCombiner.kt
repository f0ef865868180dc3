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
        UserProfileViewModel(t1.getUserId(), t1.getMailAddress(), t1.getTelephone(), t1.getMobileNumber(), t2.getCredentialsHeader(), t1.getBillingName(), t1.getAddress())
}

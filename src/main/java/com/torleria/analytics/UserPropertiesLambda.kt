package com.torleria.analytics

import a9.f_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi

class UserPropertiesLambda(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val credentials: f_2.a_2
) : (ApiResponse<UserInformationApi>) -> Unit {

    override fun invoke(response: ApiResponse<UserInformationApi>) = setUserProperties(response)

    fun setUserProperties(response: ApiResponse<UserInformationApi>) {
        firebaseAnalytics.apply {
            // The user id comes from credentials, not from the response.
            setUserId(credentials.e())
            // Replaces an earlier "mode avion" status once the customer has loaded.
            setUserProperty("user_status", "connecté")
            setUserProperty("user_postalcode", response.data.zipCode)
            setUserProperty("user_type", if (response.data.isGerant) "GERANT" else "EMPLOYE")
            // isCompanyEmployee is nullable, and null is reported as "Non", the same as false.
            setUserProperty("collaborateur_pdb", if (response.data.isCompanyEmployee == true) "Oui" else "Non")
            setUserProperty("user_store_id", response.data.storeUid.toString())
        }
    }
}

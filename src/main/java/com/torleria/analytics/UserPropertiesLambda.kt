/*
 * Sets the Firebase user id and user properties for a signed-in customer, taking them from the
 * session credentials and the customer information response.
 */
package com.torleria.analytics

import session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.UserInformationApi

class UserPropertiesLambda(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val credentials: UserSession.UserCredentials
) : (ApiResponse<UserInformationApi>) -> Unit {

    override fun invoke(response: ApiResponse<UserInformationApi>) = setUserProperties(response)

    fun setUserProperties(response: ApiResponse<UserInformationApi>) {
        firebaseAnalytics.apply {
            // The user id comes from the session credentials, not from the response.
            setUserId(credentials.customerNumber)
            // This replaces any "mode avion" value that NetworkErrorAnalyticsHandler left in
            // user_status.
            setUserProperty("user_status", "connecté")
            setUserProperty("user_postalcode", response.data.zipCode)
            setUserProperty("user_type", if (response.data.isGerant()) "GERANT" else "EMPLOYE")
            // isPdBEmployee is nullable, and null is reported as "Non", the same as false.
            setUserProperty("collaborateur_pdb", if (response.data.isPdBEmployee == true) "Oui" else "Non")
            setUserProperty("user_store_id", response.data.storeUid.toString())
        }
    }
}

/*
 * Copies the store label from a store detail response into the Firebase user property
 * user_store_name; invoke delegates to setStoreName so the class can serve as a response callback.
 */
package com.torleria.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.StoreDetailApi

class StoreNameLambda(
    private val firebaseAnalytics: FirebaseAnalytics
) : (ApiResponse<StoreDetailApi>) -> Unit {

    override fun invoke(response: ApiResponse<StoreDetailApi>) = setStoreName(response)

    fun setStoreName(response: ApiResponse<StoreDetailApi>) {
        firebaseAnalytics.setUserProperty("user_store_name", response.data.storeDetail.label)
    }
}

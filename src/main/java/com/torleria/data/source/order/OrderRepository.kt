package com.torleria.data.source.order

import android.content.Context
import app.api.FeatureApi
import com.torleria.data.PDBService
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase

/**
 * Reorders by chaining the stored user, a value from getStoreId and an authenticated service.
 * The result emits true once orderToCart succeeds, and any failure passes through unchanged.
 */
class OrderRepository(private val appContext: Context) : FeatureApi {

    override fun reOrder(orderId: String, storeId: Int) =
        UserDatabase.get(appContext)
            .getUser()
            .flatMap { credential ->
                UserDataSourceImpl(appContext).getStoreId()
                    .flatMap { storeId ->
                        PDBService.Factory.createWithCredentials(credential.login, credential.password)
                            .flatMap { service ->
                                service.orderToCart(orderId, storeId)
                            }.map { true }
                    }
            }
}

/*
 * Looks up the product's colors available at the current user's store: on the dispatcher it reads
 * the stored user and role id, asks a service built with that user's credentials for the user's
 * store id, then requests the colors for that product and store and maps each entry to a
 * ProductColor. Failures other than cancellation go to Crashlytics and come back as
 * Result.failure.
 */
package com.torleria.data.source.product.colors

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService.ApiServiceFactory
import com.torleria.data.model.web.toProductColor
import com.torleria.data.source.user.UserDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ProductColor
import app.api.ReferenceApi

class ProductColorsSourceAPI(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ReferenceApi {
    override suspend fun getProductColorAvailableList(productId: String): Result<List<ProductColor>> {
        return try {
            val colorsList = withContext(dispatcher) {
                val currentUser = UserDatabase(context).getCurrentUserModel()
                val roleId = UserDatabase(context).getRoleId()

                /////////store id////////
                val apiService =
                    ApiServiceFactory.createWithCredentials(currentUser.customerNumber, currentUser.password)
                // Each call makes two requests in a fixed order, because the store id from this
                // response is a parameter of the colors request.
                val userInfo = apiService.getUserInformation(roleId)
                val storeId = userInfo.data.storeUid

                val colorsList = apiService.getProductColorsAvailable(productId ,storeId)
                colorsList.data.productColorList.map(::toProductColor)
            }
            Result.success(colorsList)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            Result.failure(t)
        }
    }

}

/*
 * Sends the new e-mail and cell phone as one RxJava Single chain: the stored user supplies
 * credentials, those build a PDBService, and that service posts the payload.
 */
package com.torleria.data.source.user

import android.content.Context
import app.api.AuthApi
import com.torleria.data.PDBService
import com.torleria.data.model.web.UserUpdatePayload
import io.reactivex.Single

class UserExistenceSource(private val context: Context) : AuthApi {

    // Sends the new e-mail and cell phone with the stored credentials; emits true once the server answers.
    override fun login(
        email: String,
        cellPhone: String
    ): Single<Boolean> {
        val getCredentials = UserDatabase
            .getInstance(context)
            .getUser()
            .flatMap { user ->
                PDBService.Factory.createWithCredentials(user.email, user.password)
            }

        return getCredentials.flatMap { webService ->
                val payload = UserUpdatePayload(email = email, cellPhone = cellPhone)
                webService.updateCustomerChangeInfos(payload)
            }
            .map { true }
    }
}

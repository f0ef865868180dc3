/*
 * Serves subscription reference lists and sends account-creation and card requests to the PDB
 * service. The three list methods build their items from enum constants in declaration order and
 * emit them at once, without a network call. saveSite and saveProfile each obtain a service
 * instance first, then send one request and map its outcome to a Boolean Single.
 */
package com.torleria.data.source.subscribe

import app.api.DataSyncApi
import app.model.ActivityDomain
import app.model.Civility
import app.model.FirstLogin
import app.model.Knowledge
import app.model.SubscribeUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torleria.data.PDBService
import com.torleria.data.model.web.ActivityDomainEnumAPI
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.CivilityEnumAPI
import com.torleria.data.model.web.FirstLoginRequest
import com.torleria.data.model.web.KnowledgeEnumAPI
import com.torleria.data.model.web.toPayload
import io.reactivex.Single
import retrofit2.HttpException

class SubscribeSourceAPI : DataSyncApi {

    override fun getSyncedItems(): Single<List<Knowledge>> =
        Single.just(KnowledgeEnumAPI.values().map { Knowledge(it.apiKey, it.label) })

    override fun getPendingForms(): Single<List<ActivityDomain>> =
        Single.just(ActivityDomainEnumAPI.values().map { ActivityDomain(it.apiKey, it.label) })

    override fun getUsers(): Single<List<Civility>> =
        Single.just(
            CivilityEnumAPI.values().map {
                // Unlike the other two lists, each item here also carries fullLabel and id from
                // its constant.
                Civility(apiKey = it.apiKey, label = it.label, fullLabel = it.fullLabel, id = it.id)
            }
        )

    override fun saveSite(firstLogin: FirstLogin): Single<Boolean> {
        // The confirmation fields reuse the same mail and password, so they always match. The
        // result is true only for status 200; any other status gives false rather than an error.
        return PDBService.create().flatMap { api ->
            api.createUser(
                FirstLoginRequest(
                    cardNumber = firstLogin.cardNumber,
                    cellPhoneNumber = firstLogin.cellPhone,
                    mailAddress = firstLogin.mail,
                    mailAddressConfirm = firstLogin.mail,
                    password = firstLogin.password,
                    passwordConfirm = firstLogin.password,
                    storeId = firstLogin.storeId,
                )
            ).flatMap { Single.just(it.status == 200) }
        }
    }

    override fun saveProfile(subscribeUser: SubscribeUser): Single<Boolean> {
        return PDBService.create().flatMap { api ->
            api.addNewCard(toPayload(subscribeUser))
                .flatMap { Single.just(true) }
                .onErrorResumeNext { throwable ->
                    val type = object : TypeToken<ApiResponse<Any>>() {}.type
                    // On failure, the HTTP error body is parsed with Gson as an ApiResponse, and
                    // its message becomes the error, so callers receive the server's own text.
                    val errorResponse =
                        Gson().fromJson<ApiResponse<Any>>(
                            (throwable as HttpException).response()?.errorBody()?.string().toString(),
                            type
                        )
                    Single.error(Exception(errorResponse.message))
                }
        }
    }
}

/*
 * Loads the search synonyms for a timestamp and converts the web response into the app's Synonyms
 * model. The path depends on the stored settings: guest users get a service created without
 * credentials, and everyone else gets a service built from the email and password of the stored
 * user. Only the signed-in path rewrites errors. An HTTP 401 becomes NotAuthenticatedException and
 * NoSuchElementException becomes SynonymsException, while other failures pass through unchanged.
 */
package com.torleria.data.source.search

import android.content.Context
import app.api.DocumentApi
import app.model.BrandSynonyms
import app.model.CategorySynonyms
import app.model.Synonyms
import com.torleria.data.PDBService
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SynonymsAPI
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.domain.exception.NotAuthenticatedException
import com.torleria.domain.exception.SynonymsException
import io.reactivex.Single
import java.util.NoSuchElementException
import retrofit2.HttpException

class SynonymsSourceAPI(
    private val context: Context,
) : DocumentApi {

    /**
     * Maps each category entry to its term and categoryID, and each brand entry to its term and
     * name, keeping list order. Empty lists in the response give empty lists in Synonyms.
     */
    private fun ApiResponse<SynonymsAPI>.toSynonyms(): Synonyms {
        val categories = this.data.category.map { categoryApi ->
            CategorySynonyms(
                term = categoryApi.term,
                categoryID = categoryApi.categoryID
            )
        }

        val brands = this.data.brands.map { brandApi ->
            BrandSynonyms(
                term = brandApi.term,
                name = brandApi.name
            )
        }


        return Synonyms(
            category = categories,
            brandSynonyms = brands
        )
    }

    /**
     * timeStamp may be null and is passed to getSynonyms unchanged on both paths.
     */
    override fun getDocument(timeStamp: Long?): Single<Synonyms> {
        return UserDataSourceImpl(context).getSettings().flatMap { userInfos ->
            if (userInfos.isGuest) {
                // The guest branch has no onErrorResumeNext, so any HTTP or lookup error reaches
                // the caller as-is.
                PDBService.Factory.create().flatMap { api ->
                    api.getSynonyms(timeStamp).map {
                        it.toSynonyms()
                    }
                }
            } else {
                // The stored user's email and password are needed before the credentialed service
                // can be created.
                UserDatabase.getInstance(context).user
                    .flatMap {
                        PDBService.Factory.createWithCredentials(
                            it.email,
                            it.password
                        )
                    }
                    .flatMap { api ->
                        api.getSynonyms(timeStamp)
                    }
                    .map {
                        it.toSynonyms()
                    }
                    .onErrorResumeNext { error ->
                        when (error) {
                            is HttpException -> {
                                when (error.code()) {
                                    // Only a 401 is translated; for example, a 500 reaches the
                                    // caller as the original HttpException.
                                    401 -> {
                                        Single.error(NotAuthenticatedException())
                                    }
                                    else -> {
                                        Single.error(error)
                                    }
                                }
                            }
                            is NoSuchElementException -> {
                                // A NoSuchElementException from any step of this chain is reported
                                // as a SynonymsException.
                                Single.error(SynonymsException())
                            }
                            else -> {
                                Single.error(error)
                            }
                        }
                    }
            }
        }
    }
}

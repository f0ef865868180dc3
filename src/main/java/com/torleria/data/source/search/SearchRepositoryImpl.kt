/*
 * Fetches autocomplete results for a keyword string from PDBService and picks the client from the
 * stored settings. Guests get a client from Factory.create. Other users get one from
 * createWithCredentials, built with the stored user's username and password. Either way, the raw
 * reply is mapped by toAutoCompleteResponse into an AutoCompleteResponse.
 */
package com.torleria.data.source.search

import android.content.Context
import app.api.AvatarApi
import app.model.AutoCompleteResponse
import com.torleria.data.PDBService
import com.torleria.data.model.web.toAutoCompleteResponse
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.Single

class SearchRepositoryImpl(private val context: Context) : AvatarApi {

    override fun getAvatar(keywords: String): Single<AutoCompleteResponse> {
        // Builds a new UserDataSourceImpl on each call and uses only its settings Single.
        val settings = UserDataSourceImpl(
                context
        ).getSettings()

        return settings.flatMap {
            if (it.isGuest) {
                PDBService.Factory.create()
                        .flatMap {
                            it.autocomplete(keywords)
                        }
                        .map {
                            toAutoCompleteResponse(it)
                        }
            } else {
                // Only this branch goes through mapServiceErrors, so errors on the guest path are
                // not mapped by it.
                UserDatabase
                        .get(
                                context
                        )
                        .user
                        .flatMap {
                            PDBService.Factory.createWithCredentials(
                                    it.username,
                                    it.password
                            )
                        }
                        .flatMap {
                            it.autocomplete(keywords)
                        }
                        .map {
                            toAutoCompleteResponse(it)
                        }
                        .mapServiceErrors()
            }
        }
    }
}

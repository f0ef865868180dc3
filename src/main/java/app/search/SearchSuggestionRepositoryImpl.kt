/*
 * Implements DetailApi by sending the keywords string to AvatarApi.getAvatar and returning its
 * Single<AutoCompleteResponse> without any transformation.
 */
package app.search

import app.api.AvatarApi
import app.model.AutoCompleteResponse
import app.options.DetailApi
import io.reactivex.Single

/**
 * Repository implementation for [DetailApi]
 */
class SearchSuggestionRepositoryImpl(
    private val searchSuggestion: AvatarApi
) : DetailApi {

    override fun getDetail(keywords: String): Single<AutoCompleteResponse> =
        searchSuggestion.getAvatar(keywords)
}

/*
 * Looks up synonyms by passing offerId, which may be null, straight to the document API.
 */
package com.torleria.domain.interactor.home.impl

import app.api.DocumentApi
import app.model.Synonyms
import io.reactivex.Single
import home.GetSynonymsUseCase

class SynonymsRepository(private val iSynonymsSource: DocumentApi): GetSynonymsUseCase {

    override fun getSynonyms(offerId: Long?): Single<Synonyms> = iSynonymsSource.getDocument(offerId)


}

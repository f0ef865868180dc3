package com.torleria.domain.interactor.home.impl

import app.api.DocumentApi
import app.model.Synonyms
import io.reactivex.k0_2
import home.GetSynonymsUseCase

class SynonymsRepository(private val iSynonymsSource: DocumentApi): GetSynonymsUseCase {

    override fun getSynonyms(offerId: Long?): k0_2<Synonyms> = iSynonymsSource.getDocument(offerId)


}

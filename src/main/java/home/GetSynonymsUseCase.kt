/*
 * One lookup that returns the Synonyms as a Single, with a nullable offerId.
 */
package home

import app.model.Synonyms
import io.reactivex.Single

/** The search's synonyms (category and brand terms), those changed since the given time when one is given. */
interface GetSynonymsUseCase {
    fun getSynonyms(offerId: Long?): Single<Synonyms>
}

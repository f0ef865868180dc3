/*
 * A one-call contract whose Single emits a single name string for the given object, or an error.
 */
package app.data.tolteck

import com.torleria.domain.model.Tolteck
import io.reactivex.Single

/** Sends a Tolteck import and answers what Tolteck names it by: the page of the imported materials. */
interface GetTolteckNameUseCase {
    fun getTolteckName(tolteckObject: Tolteck): Single<String>
}

/*
 * Gets a label string for a Tolteck object by forwarding it unchanged to the label API's
 * single-value call.
 */
package app.data.tolteck

import app.api.TolteckLabelApi
import com.torleria.domain.model.Tolteck
import io.reactivex.Single

class TolteckNameRepositoryImpl constructor(private val getTolteckSource: TolteckLabelApi) :
  GetTolteckNameUseCase {

  override fun getTolteckName(tolteckObject: Tolteck): Single<String> =
    getTolteckSource.getTolteckLabel(tolteckObject)
}

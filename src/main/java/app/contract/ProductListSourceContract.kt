/*
 * An RxJava Single whose success value is the list of Civility entries.
 */
package app.contract

import app.model.Civility
import io.reactivex.Single

/** The civilities offered on forms. */
interface ProductListSourceContract {
    fun fetchProducts(): Single<List<Civility>>
}

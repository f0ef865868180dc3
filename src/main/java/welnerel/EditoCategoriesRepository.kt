/*
 * Declares a single-shot reactive source that emits the editorial content once, as an Edito.
 */
package welnerel

import app.model.Edito
import io.reactivex.Single

/** The editorial pages of the user's store: their title and categories of cards. */
interface EditoCategoriesRepository {
    fun getEditoCategories(): Single<Edito>
}

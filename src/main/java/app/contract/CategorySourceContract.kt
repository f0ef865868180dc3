/*
 * An RxJava Single that emits the whole category list once or fails.
 */
package app.contract

import app.model.Knowledge
import io.reactivex.Single

/** The knowledge categories offered on the subscription form. */
interface CategorySourceContract {
    fun fetchCategories(): Single<List<Knowledge>>
}

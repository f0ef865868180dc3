/*
 * An RxJava Single that emits the whole activity domain list once or fails.
 */
package app.contract

import app.model.ActivityDomain
import io.reactivex.Single

/** The activity domains offered on the subscription form. */
interface ListItemSourceContract {
    fun fetchItems(): Single<List<ActivityDomain>>
}

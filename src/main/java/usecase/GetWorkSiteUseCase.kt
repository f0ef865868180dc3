/*
 * Two Rx calls: read every work site, or delete one by its Int id.
 */
package usecase

import app.model.WorkSite
import io.reactivex.Single

/** The user's work sites: all of them, and deleting one (ItemDataSource, over the work site source). */
interface GetWorkSiteUseCase {
    fun getAll(): Single<List<WorkSite>>

    fun delete(workSiteId: Int): Single<Boolean>
}

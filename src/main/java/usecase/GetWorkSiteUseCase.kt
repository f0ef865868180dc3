package usecase

import app.api.LeaveApi
import app.model.WorkSite
import io.reactivex.Single

/** The user's work sites: all of them, and deleting one. */
interface GetWorkSiteUseCase {
    fun getAll(): Single<List<WorkSite>>

    fun delete(workSiteId: Int): Single<Boolean>

    /** Over the work site source of the REST server. */
    class Impl(private val source: LeaveApi) : GetWorkSiteUseCase {
        override fun getAll(): Single<List<WorkSite>> = source.getAll()

        override fun delete(workSiteId: Int): Single<Boolean> = source.deleteLeave(workSiteId)
    }
}

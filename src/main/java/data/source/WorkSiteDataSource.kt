package data.source

import domain.WorkSiteRepository
import app.api.LeaveApi
import io.reactivex.Single
import java.util.Date

internal class WorkSiteDataSource(
    private val workSiteSource: LeaveApi
) : WorkSiteRepository {

    /**
     * Passes every argument unchanged to createLeave and returns its Single; null fields are
     * forwarded as null.
     */
    override fun create(
        name: String,
        phoneNumber: String?,
        status: Int,
        beginDate: Date?,
        endDate: Date?,
        comments: String?
    ): Single<Boolean> = workSiteSource.createLeave(name, phoneNumber, status, beginDate, endDate, comments)
}

package data.source

import domain.WorkSiteRepository
import app.api.LeaveApi
import io.reactivex.k0_2
import java.util.Date

internal class WorkSiteDataSource(
    private val workSiteSource: LeaveApi
) : WorkSiteRepository {

    /**
     * Passes every argument unchanged to createLeave and returns its k0_2; null fields are
     * forwarded as null.
     */
    override fun searchWorkSites(
        name: String,
        phoneNumber: String?,
        status: Int,
        beginDate: Date?,
        endDate: Date?,
        comments: String?
    ): k0_2<Boolean> = workSiteSource.createLeave(name, phoneNumber, status, beginDate, endDate, comments)
}

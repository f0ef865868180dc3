/*
 * Implements GetWorkSiteUseCase by forwarding delete and getAll straight to LeaveApi.
 */
package data.source

import usecase.GetWorkSiteUseCase
import app.api.LeaveApi

internal class ItemDataSource(
    private val source: LeaveApi
) : GetWorkSiteUseCase {

    override fun delete(id: Int) = source.deleteLeave(id)

    override fun getAll() = source.getAll()
}

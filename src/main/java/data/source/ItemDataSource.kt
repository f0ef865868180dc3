package data.source

import domain.GetWorkSiteUseCase
import app.api.LeaveApi

/**
 * Both overrides delegate straight to source, with no mapping or caching.
 */
internal class ItemDataSource(
    private val source: LeaveApi
) : GetWorkSiteUseCase {

    override fun removeById(id: Int) = source.deleteLeave(id)

    override fun getAll() = source.getAll()
}

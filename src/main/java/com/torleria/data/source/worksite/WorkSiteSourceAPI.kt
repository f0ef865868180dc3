/*
 * Implements LeaveApi against the remote service: each call loads the stored user, builds a
 * PDBService with that user's login and password, then sends one request. Reading work sites turns
 * any failure into an empty list, while creating and deleting map any successful response to true
 * and pass errors on to the subscriber.
 */
package com.torleria.data.source.worksite

import android.content.Context

import app.api.LeaveApi

import app.model.WorkSite

import com.torleria.data.PDBService
import com.torleria.data.model.web.NewWorkSiteAPI
import com.torleria.data.model.web.toWorkSite
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase

import io.reactivex.Single

import java.util.Date

class WorkSiteSourceAPI(private val context: Context) : LeaveApi {

    override fun getAll(): Single<List<WorkSite>> {
        // The flag from isNotificationsEnabled is read first and passed to toWorkSite for every
        // returned item, so one value applies to the whole list.
        return UserDataSourceImpl(context).isNotificationsEnabled()
            .flatMap { isGerant ->
                UserDatabase.get(context).getUser()
                    .flatMap { PDBService.Factory.createWithCredentials(it.login, it.password) }
                    .flatMap { it.getWorkSites() }
                    .map { result -> result.data.map { toWorkSite(it, isGerant) } }
                    // A failed request yields an empty list instead of an error
                    .onErrorResumeNext { Single.just(listOf()) }
            }

    }

    override fun createLeave(
        name: String,
        phone: String?,
        addressId: Int,
        fromDate: Date?,
        toDate: Date?,
        comment: String?
    ): Single<Boolean> {
        return UserDatabase.get(context).getUser()
            .flatMap { PDBService.Factory.createWithCredentials(it.login, it.password) }
            .flatMap {
                // Null dates stay null in the body, and non-null dates are formatted with
                // WorkSiteDateFormat.
                val body = NewWorkSiteAPI(
                    name, phone, addressId,
                    fromDate?.let { WorkSiteDateFormat.getDateFormat().format(it) },
                    toDate?.let { WorkSiteDateFormat.getDateFormat().format(it) },
                    comment
                )
                it.createWorkSite(body)
            }
            .map {
                // The response content is ignored, so this emits only true, and failures arrive as
                // errors rather than false.
                return@map true
            }
    }

    override fun deleteLeave(workSiteId: Int): Single<Boolean> {
        return UserDatabase.get(context).getUser()
            .flatMap { PDBService.Factory.createWithCredentials(it.login, it.password) }
            .flatMap {
                it.deleteWorkSite(workSiteId)
            }
            .map {
                return@map true
            }
    }
}

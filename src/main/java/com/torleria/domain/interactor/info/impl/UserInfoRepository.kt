/*
 * Serves profile and session queries by handing them to UserApi and SessionApi2 and returning
 * their results as they are. Only getUserMode changes the data it gets back: any user entity
 * becomes LOGGED_IN, and any error becomes GUEST. saveSyncDate ignores whatever updateUserStatus
 * returns.
 */
package com.torleria.domain.interactor.info.impl

import interactor.GetUserProfileUseCase
import usermode.UserMode
import io.reactivex.Single
import java.time.LocalDateTime
import app.model.UserCredentialsHeader
import app.api.SessionApi2
import app.api.UserApi

class UserInfoRepository(
    private val userSource: UserApi,
    private val userProfileSource: SessionApi2
) : GetUserProfileUseCase {

    override fun logout() = userSource.logout()

    override fun getUserName(): Single<String> = userSource.getEnvironment()

    override fun isProfileValid() = userProfileSource.isLoggedIn()

    override fun getSyncStatus(): Single<Pair<Boolean, LocalDateTime?>> = userSource.getLastSyncStatus()

    override fun isSessionActive() = userSource.isSyncRequired()

    /**
     * The entity's content is ignored, so any successful lookup means LOGGED_IN. A lookup that
     * fails with any Throwable emits GUEST instead of an error.
     */
    override fun getUserMode(): Single<UserMode> = userSource.getUserEntity()
        .map { UserMode.LOGGED_IN }
        .onErrorReturn(::defaultToGuest)

    override fun getUserProfile() = userProfileSource.getSession()

    override fun saveSyncDate(synced: Boolean, currentDate: String) {
        userSource.updateUserStatus(synced, currentDate)
    }

    /**
     * Hands env to UserApi.setEnvironment and returns that Single.
     */
    override fun getEnvironmentUrl(env: String): Single<String> {
        return userSource.setEnvironment(env)
    }

    override fun getUserCredentials(): Single<UserCredentialsHeader?> {
        return userSource.getUserEntity()
    }

    override fun getCredentialsOrError(): Single<Pair<UserCredentialsHeader?, String?>?> {
        return userSource.getUserAndStatus()
    }

    private fun defaultToGuest(it: Throwable): UserMode = UserMode.GUEST
}

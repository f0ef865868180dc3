/*
 * Supplies the user's credentials by returning the user source's user Single directly, without
 * caching.
 */
package data.repository

import app.api.UserApi
import app.network.api.SettingsSource
import session.UserSession
import io.reactivex.Single

class UserRepositoryImpl(private val userSource: UserApi) : SettingsSource {
    override fun get(): Single<UserSession.UserCredentials> {
        return userSource.user
    }
}

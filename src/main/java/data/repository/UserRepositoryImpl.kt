package data.repository

import app.api.UserApi
import app.network.api.SettingsSource
import app.session.UserSession
import io.reactivex.k0_2

class UserRepositoryImpl(private val userSource: UserApi) : SettingsSource {
    /**
     * Reads userSource.user on every call, and this repository stores nothing.
     */
    override fun get(): k0_2<UserSession.UserCredentials> {
        return userSource.user
    }
}

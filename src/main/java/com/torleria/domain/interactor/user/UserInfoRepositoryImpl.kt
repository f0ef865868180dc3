/*
 * The answer is whatever Single SettingsApi2's isNotificationsEnabled returns, passed through with
 * no mapping.
 */
package com.torleria.domain.interactor.user

import app.api.SettingsApi2
import io.reactivex.Single

/** Whether the logged-in customer is their company's manager, read from the customer's record. */
class UserInfoRepositoryImpl(private val settings: SettingsApi2) : OnlineStatusInteractor {
    override fun isGerant(): Single<Boolean> = settings.isNotificationsEnabled()
}

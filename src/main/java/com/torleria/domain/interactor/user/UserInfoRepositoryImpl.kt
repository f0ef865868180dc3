package com.torleria.domain.interactor.user

import app.api.SettingsApi2
import io.reactivex.Single

/** Whether the logged-in customer is a company's manager, as the customer source reports it. */
class UserInfoRepositoryImpl(private val settings: SettingsApi2) : OnlineStatusInteractor {
    override fun isGerant(): Single<Boolean> = settings.isNotificationsEnabled()
}

/*
 * Registers a push token and stores incoming notifications, both without calling any view.
 */
package com.torleria.presenter.push

import android.annotation.SuppressLint
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import app.data.sample.NotificationItemModel
import app.data.sample.toEntity
import com.torleria.view.BaseView
import repository.NotificationRepository
import pushdomain.RegisterPushUseCase

internal class PushPresenter(
    private val schedulers: SchedulerProvider,
    private val registerPush: RegisterPushUseCase,
    private val notification: NotificationRepository
) : BasePresenter<BaseView>() {

    @SuppressLint("CheckResult")
    fun registerToken(token: String) {
        // Registration failures are ignored.
        registerPush.execute(token)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe(::doNothing, {})
    }

    private fun doNothing() {
    }

    fun showNotification(notificationItem: NotificationItemModel) {
        // The model is converted with toEntity and saved on the caller's thread, not through the
        // schedulers.
        notification.save(notificationItem.toEntity())
    }
}

/*
 * Starts push registration through RegisterPushUseCase off the main thread and discards the
 * outcome.
 */
package com.torleria.presenter.push

import android.annotation.SuppressLint
import com.torleria.presenter.BasePresenter
import com.torleria.view.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pushdomain.RegisterPushUseCase

internal class PushController(
    private val registerPush: RegisterPushUseCase
) : BasePresenter<BaseView>() {

    /**
     * CheckResult is suppressed because the Disposable from subscribe is dropped; ::doNothing
     * takes no arguments, so it serves as the completion callback.
     */
    @SuppressLint("CheckResult")
    fun register() {
        // Registration failures are ignored.
        registerPush.execute()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::doNothing, {})
    }

    private fun doNothing() {
    }

    companion object {
        private const val TAG = "PushController"
    }
}

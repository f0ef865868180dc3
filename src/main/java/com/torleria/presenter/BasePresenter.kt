package com.torleria.presenter

import androidx.annotation.CallSuper
import com.torleria.view.BaseView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BasePresenter<V : BaseView> {

    protected var view: V? = null
    private val disposables = CompositeDisposable()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; children start
     * on the main thread.
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun attach(view: V) {
        this.view = view
        onViewAttached()
    }

    @CallSuper
    fun detach() {
        this.view = null
        // Cleared, not disposed: a view attached again (a screen coming back) loads anew.
        disposables.clear()
        onViewDetached()
    }

    open fun onViewAttached() = Unit
    open fun onViewDetached() = Unit

    fun Disposable.addTo() = addDisposable(this)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    @JvmName("handleErrorsOf")
    fun <T : Any> Single<T>.handleErrors(): Single<T> = handleErrors(this)

    // Reports HTTP and connectivity failures to the view before the error reaches the subscriber.
    fun <T : Any> handleErrors(task: Single<T>): Single<T> =
        task.doOnError { throwable ->
            if (throwable is HttpException) {
                // doOnError only observes, so the error still reaches the subscriber's own handler
                // after this runs.
                when (throwable.code()) {
                    401, 403 -> view?.hideProgress()
                    else -> view?.showText("")
                }
            } else if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
                view?.showEmptyState()
            }
        }
}

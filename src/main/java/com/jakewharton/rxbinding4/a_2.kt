package com.jakewharton.rxbinding4

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class a_2<T : Any> : Observable<T>() {

    /** The value emitted to each observer right after it subscribes. */
    protected abstract fun L8(): T

    /**
     * Called for each observer that subscribes.
     *
     * You should add any listener or other hooks in this method.
     */
    protected abstract fun N8(observer: Observer<in T>)

    /** Returns an observable that does not emit the initial value on subscription. */
    fun M8(): Observable<T> {
        return a_3()
    }

    /**
     * Hooks are registered before the initial value is sent, so the observer gets the current
     * value first and then later changes.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        N8(observer)
        observer.onNext(L8())
    }

    /**
     * This registers the same hooks but skips the initial value.
     */
    private inner class a_3 : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            N8(observer)
        }
    }
}

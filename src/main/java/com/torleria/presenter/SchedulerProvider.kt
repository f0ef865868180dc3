package com.torleria.presenter

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenters take schedulers through this interface, so the same Rx chains can run on real threads
 * or synchronously.
 */
interface SchedulerProvider {
    fun mainThread(): Scheduler
    fun computation(): Scheduler
    fun newThread(): Scheduler
    fun io(): Scheduler

    companion object SchedulerProviderFactory {
        fun production(): SchedulerProvider = object : SchedulerProvider {
            override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
            override fun computation(): Scheduler = Schedulers.computation()
            override fun newThread(): Scheduler = Schedulers.newThread()
            override fun io(): Scheduler = Schedulers.io()
        }

        // Runs all work on the calling thread.
        fun immediate(): SchedulerProvider = object : SchedulerProvider {
            // Trampoline queues work on the current thread, so subscribe returns only after the
            // chain has finished.
            override fun mainThread(): Scheduler = Schedulers.trampoline()
            override fun computation(): Scheduler = Schedulers.trampoline()
            override fun newThread(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.trampoline()
        }
    }
}

/*
 * Gives presenters their RxJava schedulers behind one interface, so a caller can pick production
 * threads or run all work on the calling thread. Only the four abstract methods choose a
 * scheduler, and every alias and property forwards to one of them, so an implementation overrides
 * just those four. Every companion accessor returns the single Factory object, which forwards to
 * one production provider.
 */
package com.torleria.presenter

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface SchedulerProvider {
    fun mainThread(): Scheduler
    fun computation(): Scheduler
    fun newThread(): Scheduler
    fun io(): Scheduler

    // The names that callers use for the same schedulers.
    fun ui(): Scheduler = mainThread()
    fun mainThread2(): Scheduler = mainThread()
    fun io2(): Scheduler = io()
    val mainThread: Scheduler get() = mainThread()
    val io: Scheduler get() = io()

    companion object SchedulerProviderFactory {
        /** The production schedulers, under each name that callers ask for them by. */
        val factory: Factory get() = Factory
        fun factory(): SchedulerProvider = Factory
        fun getInstance(): SchedulerProvider = Factory
        fun create(): SchedulerProvider = Factory
        fun get(): SchedulerProvider = Factory
        fun getSchedulersProvider(): SchedulerProvider = Factory

        // Each call builds a new anonymous provider, while Factory keeps the one it was created
        // with.
        fun production(): SchedulerProvider = object : SchedulerProvider {
            override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
            override fun computation(): Scheduler = Schedulers.computation()
            override fun newThread(): Scheduler = Schedulers.newThread()
            override fun io(): Scheduler = Schedulers.io()
        }

        // Runs all work on the calling thread.
        fun immediate(): SchedulerProvider = object : SchedulerProvider {
            override fun mainThread(): Scheduler = Schedulers.trampoline()
            override fun computation(): Scheduler = Schedulers.trampoline()
            override fun newThread(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.trampoline()
        }
    }

    /**
     * Delegation binds once, when the object is initialised, to the provider that production()
     * returns, so instance and create() both return this same object.
     */
    object Factory : SchedulerProvider by SchedulerProviderFactory.production() {
        val instance: SchedulerProvider get() = this
        fun create(): SchedulerProvider = this
    }
}

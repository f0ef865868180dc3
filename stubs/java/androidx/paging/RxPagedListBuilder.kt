/*
 * Stand-in for androidx.paging.RxPagedListBuilder of androidx.paging:paging-rxjava2 (stubs/), which no
 * registry here serves: builds a PagedList from a DataSource.Factory with the served Paging 3.3.6
 * runtime, and a new one each time the current data source is invalidated.
 */
@file:Suppress("DEPRECATION")

package androidx.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    private var initialLoadKey: Key? = null
    private var fetchScheduler: Scheduler? = null
    private var notifyScheduler: Scheduler? = null

    fun setInitialLoadKey(key: Key?) = apply { initialLoadKey = key }

    fun setFetchScheduler(scheduler: Scheduler) = apply { fetchScheduler = scheduler }

    fun setNotifyScheduler(scheduler: Scheduler) = apply { notifyScheduler = scheduler }

    fun buildFlowable(strategy: BackpressureStrategy): Flowable<PagedList<Value>> = buildObservable().toFlowable(strategy)

    fun buildObservable(): Observable<PagedList<Value>> {
        val fetch = fetchScheduler ?: Schedulers.io()
        val notify = notifyScheduler ?: AndroidSchedulers.mainThread()
        return Observable.create<PagedList<Value>> { emitter ->
            var current: DataSource<Key, Value>? = null
            lateinit var onInvalidated: DataSource.InvalidatedCallback

            fun newList(key: Key?): PagedList<Value> {
                current?.removeInvalidatedCallback(onInvalidated)
                val dataSource = dataSourceFactory.create()
                dataSource.addInvalidatedCallback(onInvalidated)
                current = dataSource
                return PagedList.Builder(dataSource, config)
                    .setFetchExecutor { fetch.scheduleDirect(it) }
                    .setNotifyExecutor { notify.scheduleDirect(it) }
                    .setInitialKey(key)
                    .build()
            }

            onInvalidated = DataSource.InvalidatedCallback {
                // After an invalidation, the new list starts here from a null key. The library's
                // builder instead starts it from the last key of the list it replaces.
                fetch.scheduleDirect { if (!emitter.isDisposed) emitter.onNext(newList(null)) }
            }
            emitter.setCancellable { current?.removeInvalidatedCallback(onInvalidated) }
            emitter.onNext(newList(initialLoadKey))
        }.subscribeOn(fetch).observeOn(notify)
    }
}

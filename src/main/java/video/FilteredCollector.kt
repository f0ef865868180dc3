package video

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

    // Only video call requests are passed on to the wrapped collector
    override suspend fun emit(it: T) {
        // Any other value is dropped silently and raises no error.
        if (it is RequestCall) {
            collector.emit(it)
        }
    }
}

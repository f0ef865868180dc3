package video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an untyped flow so that collectors only ever receive RequestCall values.
 */
internal class FilteredFlow(private val flow: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) =
        flow.collect(FilteredCollector(collector))
}

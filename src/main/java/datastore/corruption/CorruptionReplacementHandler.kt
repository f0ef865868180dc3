package datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

/**
 * A [CorruptionHandler] that replaces corrupted data with the value returned by [produceNewData].
 */
class CorruptionReplacementHandler<T>(
    private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    /**
     * The returned value replaces the corrupt data; an exception thrown by produceNewData
     * propagates.
     */
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}

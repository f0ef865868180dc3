package com.torleria.view.cart.checkout

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that collects the current progress into the progress state.
 */
class CurrentProgressCollector(
    private val fragment: CartCheckoutFragment,
    private val currentProgress: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment's progress values are written into currentProgress, which the progress bar
        // reads.
        fragment.collectCurrentProgress(flowCollector = CurrentProgressFlowCollector(currentProgress))
    }

}

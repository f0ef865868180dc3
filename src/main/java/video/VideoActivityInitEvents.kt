/*
 * Collects EventBus.publicEvents, keeps only CartCheckoutFragmentKt values and, for each, calls
 * VideoActivity.D6 with the activity and false. MappedEventFlow does the type filtering and hands
 * matches to ActivityVisibilityCollector. invoke suspends while collection runs, until the source
 * completes or the calling coroutine is cancelled.
 */
package video

import app.chatbox.ui.EventBus
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoActivityInitEvents(
    private val activity: VideoActivity
) {

    private class ActivityVisibilityCollector(
        private val activity: VideoActivity
    ) : FlowCollector<CartCheckoutFragmentKt> {
        override suspend fun emit(
            value: CartCheckoutFragmentKt
        ) {
            // Only an else branch exists, so every value passed in leads to the same call.
            when (value) {
                else -> {
                    VideoActivity.D6(activity, false)
                }
            }
        }
    }

    // Passes on only the CartCheckoutFragmentKt events of the source flow
    private class MappedEventFlow(private val source: Flow<Any>) : Flow<CartCheckoutFragmentKt> {
        override suspend fun collect(collector: FlowCollector<CartCheckoutFragmentKt>) {
            // Wraps the downstream collector so each source value is filtered as it arrives.
            source.collect(MappedFlowCollector(collector))
        }
        private class MappedFlowCollector(private val downstream: FlowCollector<CartCheckoutFragmentKt>) :
            FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Values of other types are dropped without ending collection.
                when (value) {
                    is CartCheckoutFragmentKt -> downstream.emit(value)
                    else -> {}
                }
            }
        }
    }

    suspend operator fun invoke() {
        MappedEventFlow(EventBus.publicEvents).collect(
            ActivityVisibilityCollector(
                activity
            )
        )
    }
}

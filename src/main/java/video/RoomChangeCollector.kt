package video

import kotlinx.coroutines.flow.FlowCollector

internal class RoomChangeCollector(private val controller: VideoController) : FlowCollector<Any> {

    override suspend fun emit(it: Any) {
        // A value that is not a RequestCall throws ClassCastException here, before any reset
        // happens.
        it as RequestCall
        controller.resetLocalAudio()
    }
}

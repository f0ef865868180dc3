/*
 * An open base, so subscribers can match on PickedUp or HungUp; HungUp's id and status may be
 * null.
 */
package video

import com.quavitro.conversation.sdk.feature.video.VideoCredentials

/**
 * A video call's turns on the event bus: the call was picked up with its credentials, or hung up.
 */
open class VideoCallEvent {
    class PickedUp(val credentials: VideoCredentials) : VideoCallEvent()

    class HungUp(val correlationId: String?, val status: String?) : VideoCallEvent()
}

package video

/** The operator joined the call. */
class AgentJoinedEvent

/** The operator left the call. */
class AgentHungUpEvent

/** The operator's connection dropped, or came back. */
class AgentConnectionEvent(val isDisconnected: Boolean)

/** Whether the call still waits for the operator to join. */
class WaitingForAgentEvent(val isWaiting: Boolean)

/** The operator's video was turned on or off. */
class RemoteVideoTrackEvent(val isVisible: Boolean, val isMirrored: Boolean, val rotation: Int)

/** The operator's video is gone. */
class RemoteVideoTrackRemovedEvent

/** The visitor's own video is shown or hidden. */
class LocalVideoTrackEvent(val isVisible: Boolean)

/** Whether the device has a second camera to switch to. */
class CameraAvailabilityEvent(val hasSeveralCameras: Boolean)

/** The operator's microphone was turned on. */
class AudioEnabledEvent

/** The operator's microphone was turned off. */
class AudioDisabledEvent

/** The call is over on the operator's side. */
class VideoCallEndedEvent

/** The visitor turns the camera on or off. */
class EnableCameraEvent(val enable: Boolean)

/** The visitor turns the microphone on or off. */
class EnableMicEvent(val enable: Boolean)

/** The visitor switches to the camera facing this way. */
class SwitchCameraEvent(val cameraFacing: CameraState.CameraFacing)

/** The call screen opened: capture starts and the room is joined. */
class StartVideoEvent

/** The call screen came back: tracks and views are reattached. */
class ResumeVideoEvent

/** The call screen went away: the camera is released. */
class PauseVideoEvent

/** The video session is over: its services stop. */
class VideoStopEvent

/** The call asked for from the lobby could not start: the lobby may ask again. */
class LobbyEvent

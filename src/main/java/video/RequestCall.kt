package video

/**
 * The visitor asks for a video call from the lobby; the correlation id names the operator's
 * escalation when the call answers one.
 */
class RequestCall(val correlationId: String?)

package video

/**
 * The call for the escalation with this correlation id ended; null when the conversation is cleared.
 */
class VideoCredentialsEvent(val correlationId: String?)

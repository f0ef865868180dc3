package app.chatbox

/**
 * Whether the satisfaction survey may start when the conversation closes.
 */
class IntroStateEvent(val allowed: Boolean)

/*
 * Callbacks for message lifecycle, conversation state and errors. Errors arrive through three
 * separate methods according to their source, and no method has a default body, so every
 * implementer must handle all of them.
 */
package app.chatbox

import app.conversation.Message2
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * What the conversation controller tells the open chatbox screen.
 */
interface ConversationListener2 {
    fun onConversationEnabledChanged(conversationEnabled: Boolean, inputEnabled: Boolean)
    fun onVideoEscalationRequested(correlationId: String)
    fun onMessageSent(message: Message2)
    fun onMessageFailed(message: Message2)
    fun onMessageReceived(message: Message2)
    fun onMessageUpdated(message: Message2)
    fun onError(throwable: Throwable)
    fun onSdkError(error: QuaviTroSDK.ConversationError)
    fun onConsentError(error: Throwable)
    fun onSessionExpired()
    fun onVisitorBlocked()
    fun onLoadingFinished(isFirstLoading: Boolean)
    fun onFileTooLarge()
}

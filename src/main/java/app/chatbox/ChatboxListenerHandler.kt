/*
 * A single callback through which a screen receives the chatbox configuration to apply.
 */
package app.chatbox

import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration

/**
 * A chatbox screen that follows the chatbox configuration.
 */
interface ChatboxListenerHandler {
    fun onChatboxConfigured(configuration: ChatboxConfiguration)
}

/*
 * Callbacks for the chatbox opening and closing, registered in ChatboxController.listeners.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import androidx.annotation.Keep

@Keep
interface ChatboxListener {
    fun onChatboxOpened()
    fun onChatboxClosed()
}

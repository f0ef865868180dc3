/*
 * Contract for setting up, presenting and dismissing the chatbox, with listeners told when it
 * opens or closes.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.content.Context
import androidx.annotation.Keep

@Keep
interface ChatboxController {
    var listeners: MutableList<ChatboxListener>
    val isChatboxPresented: Boolean
    fun dismissChatbox()
    fun presentChatbox(context: Context)
    fun setupChatbox(configuration: ChatboxConfiguration)
}

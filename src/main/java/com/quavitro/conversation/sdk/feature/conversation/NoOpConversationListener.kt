/*
 * Implements ConversationListener with handlers that ignore every event. Because the class is
 * open, subclasses can override only the callbacks they need.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.net.Uri
import androidx.annotation.Keep

@Keep
open class NoOpConversationListener : ConversationListener {

    @Keep
    override fun onNewMessageReceived(content: String) {
        // Do nothing
    }

    @Keep
    override fun handleClickedUrl(uri: Uri): Boolean {
        return false
    }

    @Keep
    override fun onOngoingConversationUpdated(conversation: OngoingConversation?) {
        // Do nothing
    }
}

/*
 * Gives the ongoing conversation or null, and holds the conversation listeners.
 */
package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep

@Keep
interface ConversationController {
  val listeners: MutableList<ConversationListener>

  @Keep
  fun ongoingConversation(): OngoingConversation?
}

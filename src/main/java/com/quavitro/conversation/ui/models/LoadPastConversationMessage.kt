package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import java.util.Date
import java.util.UUID

/**
 * Inner message to tell to UI we have to load an UI item to load past messages of a conversation.
 */
@Keep
internal class LoadPastConversationMessage : Message(
        id = UUID.randomUUID().toString(),
        sender = Sender(
            "",
            "",
            null,
            SenderAlignment.RIGHT
        ),
        sentDate = Date(),
        messageKind = MessageKind.LoadPastConversation(),
        messageState = MessageState.RECEIVED,
        isLocalMock = true
)

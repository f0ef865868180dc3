/*
 * Describes a left-aligned sender with an empty display name. Its avatar comes from the SDK
 * configuration's incoming-message avatar and is null when none is set.
 */
package app.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.ui.models.Sender
import com.quavitro.conversation.ui.models.SenderAlignment

open class OperatorSender(
    senderId: String
) : Sender(
    id = senderId,
    displayName = "",
    avatar = QuaviTroSDK.chatboxControllerImpl.configuration.incomingMessageAvatar?.toSenderAvatar(),
    alignment = SenderAlignment.LEFT
)

package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

/**
 * @param id UNIQUE identifier of the sender.
 * @param displayName Readable nickname/name of the sender.
 * @param avatar Avatar of the sender, if any.
 * @param alignment To align the sender
 */
@Keep
open class Sender(open val id: String,
                           val displayName: String,
                           val avatar: SenderAvatar?,
                           val alignment: SenderAlignment)

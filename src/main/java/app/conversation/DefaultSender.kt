package app.conversation

import com.quavitro.conversation.ui.models.Sender
import com.quavitro.conversation.ui.models.SenderAlignment
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

/**
 * The visitor: the stored visitor id, shown on the right.
 */
class DefaultSender : Sender(
    id = EncryptedPreferenceStore.readItemDefault(ConsentType.VISITOR_VUID, "") as String,
    displayName = "",
    avatar = null,
    alignment = SenderAlignment.RIGHT
)

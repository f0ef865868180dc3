/*
 * Turns sender ids or names into senders: the local visitor becomes DefaultSender, and anyone else
 * becomes an operator sender.
 */
package app.conversation

import com.quavitro.conversation.ui.models.Sender
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore
import java.util.UUID

object SenderFactory {
    /**
     * Reads the stored visitor id on each call; on a match the id means the visitor, otherwise it
     * becomes the operator sender's id.
     */
    fun senderFromId(id: String): Sender {
        return when {
            id ==
                    EncryptedPreferenceStore.readItemDefault(
                        ConsentType.VISITOR_VUID,
                        ""
                    ) -> {
                DefaultSender()
            }

            else -> {
                OperatorSender(id)
            }
        }
    }

    /**
     * Only the exact name "Visitor" matches; null or any other name gets an operator sender with a
     * fresh random id.
     */
    fun senderFromName(senderName: String?): Sender {
        return when (senderName) {
            "Visitor" -> {
                DefaultSender()
            }

            else -> {
                // For now, we don't care about senderName
                OperatorSender(UUID.randomUUID().toString())
            }
        }
    }
}

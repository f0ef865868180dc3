/*
 * Turns an escalation-invitation event element into an EscalationInvitationSentEvent. It registers
 * and removes itself with Smack's ProviderManager under the element name event and this namespace.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Parses the operator's invitation to a video call.
 */
internal class EscalationInvitationSentProvider : ExtensionElementProvider<EscalationInvitationSentEvent>() {

    /**
     * Reads attributes only. A missing correlationId becomes an empty string, while the type
     * attribute goes to fromString unchanged.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EscalationInvitationSentEvent =
        EscalationInvitationSentEvent(
            MessageAttachment.Escalation.EscalationType.fromString(parser.getAttributeValue("type")),
            parser.getAttributeValue("correlationId") ?: ""
        )

    object ProviderRegistration {
        fun register() {
            // This must run before matching stanzas arrive, or they are not parsed into this
            // event.
            ProviderManager.addExtensionProvider("event", NAMESPACE, EscalationInvitationSentProvider())
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider("event", NAMESPACE)
        }
    }

    private companion object {
        const val NAMESPACE = "http://quavitro.com/protocol/events#escalation_invitation_sent"
    }
}

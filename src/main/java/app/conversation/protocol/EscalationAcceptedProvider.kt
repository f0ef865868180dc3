/*
 * Reads an escalation accepted event from the type and correlationId attributes of the incoming
 * element, and registers that parser for the event element in the escalation_accepted namespace.
 * It mirrors EscalationAcceptedEvent, which writes the same two attributes.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class EscalationAcceptedProvider : ExtensionElementProvider<EscalationAcceptedEvent>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): EscalationAcceptedEvent {
        val escalationTypeString = parser.getAttributeValue("type")
        // The raw attribute string goes to EscalationType.fromString, which decides how it maps to
        // a type.
        val escalationType = MessageAttachment.Escalation.EscalationType.fromString(escalationTypeString)
        // A missing correlationId attribute becomes the empty string rather than null.
        val correlationId = parser.getAttributeValue("correlationId") ?: ""

        return EscalationAcceptedEvent(
            escalationType,
            correlationId
        )
    }

    object EscalationAcceptedRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#escalation_accepted",
                EscalationAcceptedProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#escalation_accepted"
            )
        }
    }

}

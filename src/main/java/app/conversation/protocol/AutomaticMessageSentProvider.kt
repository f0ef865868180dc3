/*
 * Parses the automatic-message-sent event back into an AutomaticMessageSentEvent. The registrar
 * registers this parser under the event element name with the matching namespace, so it pairs with
 * the serializer in AutomaticMessageSentEvent.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class AutomaticMessageSentProvider : ExtensionElementProvider<AutomaticMessageSentEvent>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): AutomaticMessageSentEvent {
        var participantJid = ""
        var body = ""
        // The loop checks start tags at every nesting level, which is how it reaches the
        // participant element inside sent-as. For example, with the event at depth 1, sent-as is
        // at depth 2 and participant at depth 3. The loop ends when the event's closing tag brings
        // the depth back to 1.
        do {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "participant" -> participantJid = parser.getAttributeValue("jid")
                    "body" -> body = parser.nextText()
                }
            }
        } while (parser.depth != initialDepth)

        return AutomaticMessageSentEvent(
            participantJid = participantJid,
            body = body
        )
    }

    object AutomaticMessageSentRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#automatic_message_sent",
                AutomaticMessageSentProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#automatic_message_sent"
            )
        }
    }
}

/*
 * Maps an event element in the conversation_closed namespace to a ConversationClosedEvent. The
 * registrar adds this mapping to Smack's global provider table or removes it.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class ConversationClosedProvider : ExtensionElementProvider<ConversationClosedEvent>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ConversationClosedEvent {
        // The event carries no data, so neither attributes nor children are read.
        return ConversationClosedEvent()
    }

    object ConversationClosedRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#conversation_closed",
                ConversationClosedProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#conversation_closed"
            )
        }
    }
}

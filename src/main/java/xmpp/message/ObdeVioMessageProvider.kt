/*
 * Turns a message element in the client namespace, nested inside another stanza, into an
 * ObdeVioMessageExtension. It keeps four of the element's attributes and the extension elements
 * that Smack's own message parser collects. Registration puts this provider into the global
 * registry under the message element's name and namespace, so every such nested element is parsed
 * through it until unregister removes it.
 */
package xmpp.message

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.util.PacketParserUtils
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Parses the room message that a pubsub event item carries into an [ObdeVioMessageExtension]: its
 * attributes, and its body and extensions as the registered providers read them.
 */
class ObdeVioMessageProvider : ExtensionElementProvider<ObdeVioMessageExtension>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ObdeVioMessageExtension {
        // The attributes are read first, while the parser still sits on the start tag, because
        // parseMessage then advances the parser past the whole element.
        val attributes = listOf("id", "to", "from", "type").associateWith { parser.getAttributeValue(it) }
        // Child extensions are read here by whichever providers are registered at that moment, so
        // a chat-state element is only parsed if ChatStateListener is registered too.
        val message = PacketParserUtils.parseMessage(parser, xmlEnvironment)
        return ObdeVioMessageExtension(attributes, message.extensions)
    }

    object Registration {
        /**
         * The key is the element name and namespace pair, so registering again replaces the
         * earlier provider.
         */
        fun register() = ProviderManager.addExtensionProvider("message", "jabber:client", ObdeVioMessageProvider())

        fun unregister() {
            ProviderManager.removeExtensionProvider("message", "jabber:client")
        }
    }
}

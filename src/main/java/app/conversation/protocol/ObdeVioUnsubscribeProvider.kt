package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class ObdeVioUnsubscribeProvider : ExtensionElementProvider<ExtensionElement>() {
    override fun parse(parser: XmlPullParser, initialDepth: Int, enclosingNamespace: XmlEnvironment?): ExtensionElement {
        // Both attributes are required. ObdeVioUnsubscribe takes non-null strings, so an element
        // missing either one fails with an exception here rather than giving an empty value.
        val nick = parser.getAttributeValue("nick")
        val jid = parser.getAttributeValue("jid")
        return ObdeVioUnsubscribe(nick, jid)
    }

    object ProviderRegistrar {
        fun register() {
            // Uses the same element name and namespace as ObdeVioUnsubscribe, so a parsed element
            // is written back under the same key.
            ProviderManager.addExtensionProvider(
                ObdeVioUnsubscribe.ElementNameAccessor.getElementName(),
                "urn:xmpp:obdevio:0",
                ObdeVioUnsubscribeProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                ObdeVioUnsubscribe.ElementNameAccessor.getElementName(),
                "urn:xmpp:obdevio:0"
            )
        }
    }
}

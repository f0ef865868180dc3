/*
 * Parses the obdevio subscribe element by reading its nick and jid attributes into a
 * MucSubscribeExtension. No child elements are read. The registrar binds this provider to the same
 * element name and namespace that MucSubscribeExtension writes.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class MucSubscribeProvider : ExtensionElementProvider<ExtensionElement>() {

    /**
     * Both attributes are read from the start tag the parser is currently on.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        val nick = parser.getAttributeValue("nick")
        val jid = parser.getAttributeValue("jid")
        return MucSubscribeExtension(nick = nick, jid = jid)
    }

    /**
     * The pubsub subscribe element name paired with the obdevio namespace, the same pair
     * MucSubscribeExtension writes.
     */
    object MucSubscribeRegistrar {
        /**
         * register has to run before subscribe elements in this namespace are parsed into
         * MucSubscribeExtension.
         */
        @JvmStatic
        fun register() = ProviderManager.addExtensionProvider(
            MucSubscribeExtension.ELEMENT_NAME,
            "urn:xmpp:obdevio:0",
            MucSubscribeProvider()
        )

        @JvmStatic
        fun unregister() {
            // The name and namespace must be the exact pair used in register, or the provider
            // stays bound.
            ProviderManager.removeExtensionProvider(
                MucSubscribeExtension.ELEMENT_NAME,
                "urn:xmpp:obdevio:0"
            )
        }
    }
}

/*
 * Builds an ArchivedElement from the by and id attributes of an archived element in the
 * urn:xmpp:mam:tmp namespace. The registrar adds this parser to Smack's global provider table or
 * removes it.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class ArchivedProvider : ExtensionElementProvider<ArchivedElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ArchivedElement {
        // Both values come from attributes on the start tag, so no child content is read.
        val senderJid = parser.getAttributeValue("by")
        val clientId = parser.getAttributeValue("id")

        return ArchivedElement(senderJid, clientId)
    }

    object ArchivedRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "archived",
                "urn:xmpp:mam:tmp",
                ArchivedProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "archived",
                "urn:xmpp:mam:tmp"
            )
        }
    }

}

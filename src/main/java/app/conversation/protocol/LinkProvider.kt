/*
 * Reads a link element back into a LinkElement by collecting the text of its name and url
 * children, and registers that parser under the link element in the link namespace.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class LinkProvider : ExtensionElementProvider<LinkElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): LinkElement {
        var name = ""
        var url = ""

        // The do-while advances before it checks, so the link start tag itself is skipped, and it
        // stops at the link's closing tag, where the depth equals initialDepth again. Absent
        // children leave the empty string, and other children are ignored.
        do {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "name" -> name = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            }
        } while (parser.depth != initialDepth)

        return LinkElement(
            name = name,
            url = url
        )
    }

    object LinkRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "link",
                "http://quavitro.com/protocol/link",
                LinkProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "link",
                "http://quavitro.com/protocol/link"
            )
        }
    }

}

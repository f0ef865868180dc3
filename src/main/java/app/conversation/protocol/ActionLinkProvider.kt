/*
 * Turns an incoming action element in the link namespace into an ActionLinkElement by scanning its
 * children for title and url text. The registrar adds this parser to Smack's global provider table
 * or removes it. Registration must happen before stanzas carrying the element are parsed, or this
 * provider is not used for them.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class ActionLinkProvider : ExtensionElementProvider<ActionLinkElement>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ActionLinkElement {
        var title = ""
        var url = ""

        // The loop visits every start tag below the action element and stops when the parser
        // returns to the starting depth. A missing child leaves its value as the empty string, and
        // children with other names are skipped.
        do {
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "title" -> title = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            }
        } while (parser.depth != initialDepth)

        return ActionLinkElement(
            title = title,
            url = url
        )
    }

    object ActionLinkRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "action",
                "http://quavitro.com/protocol/action#link",
                ActionLinkProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "action",
                "http://quavitro.com/protocol/action#link"
            )
        }
    }
}

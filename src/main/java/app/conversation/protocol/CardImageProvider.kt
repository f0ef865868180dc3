/*
 * Turns an incoming image element back into a CardImageElement by stepping through parser events
 * until the parser is back at the element's own depth, keeping the text of any url and description
 * children it meets. ProviderRegistrar adds or removes this provider in Smack's ProviderManager
 * under the same name and namespace that CardImageElement writes, so register has to run before
 * stanzas carrying the element are parsed.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException
import java.io.IOException

class CardImageProvider : ExtensionElementProvider<ExtensionElement>() {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, enclosingNamespace: XmlEnvironment?): ExtensionElement {
        // Missing children keep these empty values. A repeated child overwrites the earlier value,
        // and other start tags are ignored.
        var url = ""
        var description = ""

        loop@ while (true) {
            val tag = parser.next()
            when (tag) {
                XmlPullParser.Event.START_ELEMENT -> {
                    val name = parser.name

                    when (name) {
                        "url" -> url = parser.nextText()

                        "description" -> description = parser.nextText()
                    }
                }

                else -> {}
            }

            if (parser.depth == initialDepth) {
                // Stop once the parser is back at the depth of the image element
                break@loop
            }
        }

        return CardImageElement(url, description)
    }

    object ProviderRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "image",
                "http://quavitro.com/protocol/card_image",
                CardImageProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "image",
                "http://quavitro.com/protocol/card_image"
            )
        }
    }
}

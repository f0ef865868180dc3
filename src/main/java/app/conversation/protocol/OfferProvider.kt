/*
 * Parses an offer element with a pull loop that reads the image, name, description and url
 * children by name and returns an OfferExtension. Missing children stay empty strings, unknown
 * children are skipped, and a repeated child keeps its last value. The registrar binds the
 * provider to the "offer" element in the offer namespace.
 */
package app.conversation.protocol

import java.io.IOException
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

class OfferProvider : ExtensionElementProvider<ExtensionElement>() {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        var image = ""
        var name = ""
        var description = ""
        var url = ""
        // For example, with <offer><name>A</name></offer> at initialDepth 1, the loop sees the
        // name start tag at depth 2 and nextText reads "A", ending on the name end tag at depth 2.
        // The next event is the offer end tag at depth 1, which stops the loop.
        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                // Children are matched by name at any depth, so a nested element called "url"
                // would also fill url.
                when (parser.name) {
                    "image" -> image = parser.nextText()
                    "name" -> name = parser.nextText()
                    "description" -> description = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            }
            if (parser.depth == initialDepth) break
        }
        return OfferExtension(image = image, name = name, description = description, url = url)
    }

    /**
     * register has to run before offers are parsed into OfferExtension.
     */
    object OfferRegistrar {
        @JvmStatic
        fun register() = ProviderManager.addExtensionProvider(
            "offer",
            NAMESPACE,
            OfferProvider()
        )

        @JvmStatic
        fun unregister() {
            ProviderManager.removeExtensionProvider("offer", NAMESPACE)
        }
    }
}

private const val NAMESPACE = "http://quavitro.com/protocol/offer"

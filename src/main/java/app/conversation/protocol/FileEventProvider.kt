/*
 * Provides a Smack provider that turns file elements in one namespace into FileExtension values by
 * reading three text children.
 */
package app.conversation.protocol

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Parses the file element carried by file events: its name, MIME type and URL.
 */
internal class FileEventProvider : ExtensionElementProvider<FileExtension>() {

    /**
     * Smack hands over the parser at the element's start tag, and the loop stops at the end tag
     * whose depth equals initialDepth, which is this element's own close. Other children match no
     * branch. A missing child leaves its field empty, and a repeated child keeps its last text.
     * Example: children filename a.pdf and url u give FileExtension("a.pdf", "", "u").
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): FileExtension {
        var filename = ""
        var mimeType = ""
        var url = ""
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "filename" -> filename = parser.nextText()
                    "mime-type" -> mimeType = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            } else if (event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                break
            }
        }
        return FileExtension(filename, mimeType, url)
    }

    /**
     * Registration is global and keyed by element name and namespace. Unregistering removes that
     * key, so later elements no longer reach this parser.
     */
    object ProviderRegistration {
        fun register() {
            ProviderManager.addExtensionProvider("file", "http://quavitro.com/protocol/file", FileEventProvider())
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider("file", "http://quavitro.com/protocol/file")
        }
    }
}

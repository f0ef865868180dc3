/*
 * Parses a select action element into an ActionSelectElement that keeps only the text of its title
 * child. The registrar binds this provider to the "action" element in the select namespace.
 */
package app.conversation.protocol

import java.io.IOException
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

class SelectActionProvider : ExtensionElementProvider<ExtensionElement>() {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ExtensionElement {
        // The title stays "" when the action has no title child, and a repeated title keeps the
        // last value.
        var title = ""
        while (true) {
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                val tag = parser.name
                if (tag == "title") title = parser.nextText()
            }
            // The loop stops at the action's own end tag, which has the same depth as its start
            // tag. Ending on a child's end tag would leave the depth one level deeper.
            if (parser.depth == initialDepth) break
        }
        return ActionSelectElement(title)
    }

    object SelectActionRegistrar {
        @JvmStatic
        fun register() = ProviderManager.addExtensionProvider("action", NAMESPACE, SelectActionProvider())

        @JvmStatic
        fun unregister() {
            ProviderManager.removeExtensionProvider("action", NAMESPACE)
        }
    }

}

/**
 * This is the same string as the select actionType value that CardBundleEventProvider uses when it
 * filters cards.
 */
private const val NAMESPACE = "http://quavitro.com/protocol/action#select"

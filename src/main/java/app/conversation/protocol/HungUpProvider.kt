/*
 * Parses a hung-up event by reading its type attribute and converting it to a ConversationChannel,
 * and registers this parser for the event element in the hung_up namespace.
 */
package app.conversation.protocol

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

internal class HungUpProvider : ExtensionElementProvider<HungUpEvent>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): HungUpEvent {
        // Only the start tag's attribute is needed, since HungUpEvent writes a self-closing
        // element with no children.
        val channel = parser.getAttributeValue("type")

        // How the raw string converts, including any unexpected value, is left to
        // ConversationChannel.fromString.
        return HungUpEvent(ConversationChannel.fromString(channel))
    }

    object HungUpRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#hung_up",
                HungUpProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#hung_up"
            )
        }
    }

}

/*
 * Reads an event element in the picked-up namespace by taking its type attribute, turning it into
 * a ConversationChannel with ConversationChannel.fromString, and wrapping that channel in a
 * PickedUpEvent. ProviderRegistrar binds this provider in ProviderManager under the element name
 * event and the picked-up namespace.
 */
package app.conversation.protocol

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class PickedUpEventProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        enclosingNamespace: XmlEnvironment?
    ): ExtensionElement {
        // Only the type attribute is read. What happens for an absent or unknown type depends
        // entirely on fromString.
        val channel: ConversationChannel =
            parser.getAttributeValue("type")
                .let { ConversationChannel.fromString(it) }

        return PickedUpEvent(channel)
    }

    object ProviderRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#picked_up",
                PickedUpEventProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#picked_up"
            )
        }
    }
}

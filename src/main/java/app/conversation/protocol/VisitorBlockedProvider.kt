/*
 * Parses an event element in the visitor-blocked namespace into a VisitorBlockedElement that
 * carries no data, without reading the element's attributes or children. ProviderRegistrar binds
 * it under the name event, the same element name PickedUpEventProvider uses, so only the namespace
 * tells the two apart.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser

class VisitorBlockedProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        enclosingNamespace: XmlEnvironment?
    ): ExtensionElement {
        return VisitorBlockedElement()
    }

    object ProviderRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#visitor_blocked",
                VisitorBlockedProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "event",
                "http://quavitro.com/protocol/events#visitor_blocked"
            )
        }
    }
}

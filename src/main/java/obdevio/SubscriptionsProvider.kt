/*
 * Parses a subscriptions IQ into a SubscriptionsResult by reading parser events until the parser
 * returns to the depth it started at. A subscription start tag sets the current nick and room JID.
 * An event start tag appends to the current event list. Each subscription end tag turns these into
 * a Subscription and resets them. Registration installs this provider with Smack, so incoming
 * elements with this name and namespace reach parse.
 */
package obdevio

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smackx.pubsub.PubSubElementType

class SubscriptionsProvider : IQProvider<IQ>() {
    override fun parse(parser: XmlPullParser, depth: Int, environment: XmlEnvironment): IQ {
        var subscriptions = ArrayList<Subscription>()
        var events = ArrayList<Event>()
        var nick = ""
        var roomJid = ""
        // The do-while reads at least one event, and stops on the end tag of the element that
        // parse began on.
        do {
            val eventType = parser.next()
            when (eventType) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        PubSubElementType.SUBSCRIPTION.elementName -> {
                            nick = parser.getAttributeValue("nick")
                            roomJid = parser.getAttributeValue("jid")
                        }
                        "event" -> {
                            val node = parser.getAttributeValue("node")
                            // Events outside any subscription element stay in this list and join
                            // the next subscription that closes.
                            events.add(Event(node))
                        }
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    if (parser.name == PubSubElementType.SUBSCRIPTION.elementName) {
                        subscriptions.add(Subscription(nick, roomJid, events))
                        nick = ""
                        roomJid = ""
                        // A new list is needed because the finished Subscription keeps a reference
                        // to the old one, and clearing it would empty that subscription's events.
                        events = ArrayList()
                    }
                }
                else -> {}
            }
        } while (parser.depth != depth)
        return SubscriptionsResult(subscriptions)
    }

    /**
     * Maps the subscriptions element in the obdevio namespace to this provider, and unregister
     * removes that same mapping.
     */
    object Registration {
        fun register() {
            ProviderManager.addIQProvider(
                PubSubElementType.SUBSCRIPTIONS.elementName,
                SubscriptionsRequest.NAMESPACE,
                SubscriptionsProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeIQProvider(
                PubSubElementType.SUBSCRIPTIONS.elementName,
                SubscriptionsRequest.NAMESPACE
            )
        }
    }

    companion object {
        const val ZERO = 0
    }
}

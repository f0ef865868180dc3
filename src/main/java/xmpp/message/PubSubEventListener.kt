/*
 * Reads stanzas that carry a pubsub event element and, for items events only, passes each payload
 * to the handler method that matches its class. Non-payload items, payloads of other classes and
 * other event types are ignored.
 */
package xmpp.message

import app.conversation.protocol.MucSubscribeExtension
import app.conversation.protocol.ObdeVioUnsubscribe
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.pubsub.EventElement
import org.jivesoftware.smackx.pubsub.EventElementType
import org.jivesoftware.smackx.pubsub.ItemsExtension
import org.jivesoftware.smackx.pubsub.PayloadItem

/***
 * 解析 PubSub 事件监听
 */
class PubSubEventListener(private val listener: PubSubEventHandler) : StanzaListener {
    interface PubSubEventHandler {
        fun onSubscribe(subscribe: MucSubscribeExtension, from: String)
        fun onObdeVioMessage(message: ObdeVioMessageExtension)
        fun onUnsubscribe(unsubscribe: ObdeVioUnsubscribe, from: String)
    }

    override fun processStanza(stanza: Stanza) {
        // Expects the stanza to carry an event element in the pubsub event namespace, since the
        // cast needs one.
        val eventExt = stanza.getExtensionElement("event", EventElement.NAMESPACE) as EventElement
        if (eventExt.eventType == EventElementType.items) {
            val extension = eventExt.event as ItemsExtension

            // Items are handled in their stanza order, and each matching payload gets its own
            // callback.
            extension.items.forEach {
                if (it is PayloadItem<*>) {
                    val payload = it.payload
                    if (payload is ObdeVioMessageExtension) {
                        listener.onObdeVioMessage(payload)
                    } else if (payload is MucSubscribeExtension) {
                        // Subscribe and unsubscribe callbacks also get the stanza's sender as a
                        // string; the message callback gets only the payload.
                        listener.onSubscribe(payload, stanza.from.toString())
                    } else if (payload is ObdeVioUnsubscribe){
                        listener.onUnsubscribe(payload, stanza.from.toString())
                    }
                }
            }
        }
    }
}

/*
 * Carries parsed subscriptions as a result IQ and writes them back in the shape the provider
 * reads: subscription elements with nick and jid attributes, each wrapping empty event elements
 * that have a node attribute.
 */
package obdevio

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType

class SubscriptionsResult(
    val subscriptions: ArrayList<Subscription>
) :
    IQ(
        PubSubElementType.SUBSCRIPTIONS.elementName,
        SubscriptionsRequest.NAMESPACE
    ) {
    init {
        type = Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()
        for (sub in subscriptions) {
            xml.halfOpenElement(PubSubElementType.SUBSCRIPTION.elementName)
            xml.attribute("nick", sub.nick)
            xml.attribute("jid", sub.roomJid)
            // The start tag is closed before any events are written, so a subscription with no
            // events still gets an explicit closing tag.
            xml.rightAngleBracket()
            for (event in sub.events) {
                xml.halfOpenElement("event")
                xml.attribute("node", event.node)
                xml.closeEmptyElement()
            }
            xml.closeElement(PubSubElementType.SUBSCRIPTION.elementName)
        }
        return xml
    }

}

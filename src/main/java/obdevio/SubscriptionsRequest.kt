/*
 * Builds the get IQ sent to the MUC domain taken from QuaviTroSDK's environment, asking for
 * subscriptions in the obdevio namespace.
 */
package obdevio

import com.quavitro.conversation.sdk.QuaviTroSDK
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType

class SubscriptionsRequest :
    IQ(
        PubSubElementType.SUBSCRIPTIONS.elementName,
        NAMESPACE
    ) {

    init {
        // The target is a bare domain JID, with no local or resource part.
        to = org.jxmpp.jid.impl.JidCreate.domainBareFrom(QuaviTroSDK.environment.mucDomain())
        type = Type.get
    }

    /**
     * The request body is only the empty subscriptions element in the obdevio namespace.
     */
    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        xml.rightAngleBracket()
        return xml
    }

    companion object {
        /**
         * Also used by SubscriptionsResult and the provider registration, so requests, results and
         * parsing share one namespace.
         */
        const val NAMESPACE = "urn:xmpp:obdevio:0"
    }
}

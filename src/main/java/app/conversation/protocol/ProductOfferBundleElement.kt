/*
 * Groups product offers into one event element in the bundle namespace. It exposes the offers to
 * Smack as embedded extensions and writes each offer's own XML inside it. toMessageKind converts
 * the bundle for the UI layer, mapping each offer through ProductOfferElement.toProductOffer in
 * list order.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

class ProductOfferBundleElement(
    private val productOffers: List<ProductOfferElement>
) : EventElement(), EmbeddedPacketExtension {

    override fun getExtensions(): List<ExtensionElement> {
        return productOffers
    }

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#product_offer_bundle_sent"

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace)
            .apply {
                // With no offers the element is written as a self-closing tag instead of an empty
                // open and close pair.
                if (productOffers.isEmpty()) {
                    closeEmptyElement()
                } else {
                    rightAngleBracket()
                    productOffers.forEach { append(it) }
                    closeElement(this@ProductOfferBundleElement)
                }
            }
    }

    fun toMessageKind(): MessageKind? {
        // An empty bundle yields null rather than an empty ProductOfferBundle, so callers must
        // handle a missing message kind.
        return if (productOffers.isEmpty()) {
            null
        } else {
            MessageKind.ProductOfferBundle(
                productOffers.map { productOfferElement ->
                    productOfferElement.toProductOffer()
                }
            )
        }
    }
}

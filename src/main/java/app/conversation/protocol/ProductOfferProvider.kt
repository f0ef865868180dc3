/*
 * Builds a ProductOfferElement from a product-offer element using Smack's
 * EmbeddedExtensionProvider, which parses the children first and hands them over as content. Plain
 * children such as name or price arrive as StandardExtensionElement and are picked out by element
 * name. The image and action list arrive as their own types only when providers for them are
 * registered. ProviderRegistrar binds this provider to the product-offer name and namespace.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

class ProductOfferProvider : EmbeddedExtensionProvider<ExtensionElement>() {

    override fun createReturnExtension(
        currentElement: String,
        currentNamespace: String,
        attributeMap: Map<String, String>,
        content: List<ExtensionElement>?
    ): ExtensionElement {
        // For each field the first matching child wins and later duplicates are ignored. A null
        // content list leaves every field absent.
        val name: StandardExtensionElement? = content?.firstOrNull { it is StandardExtensionElement && it.elementName == "name" } as? StandardExtensionElement
        val price: StandardExtensionElement? = content?.firstOrNull { it is StandardExtensionElement && it.elementName == "price" } as? StandardExtensionElement
        val offerPrice: StandardExtensionElement? = content?.firstOrNull { it is StandardExtensionElement && it.elementName == "offer-price" } as? StandardExtensionElement
        val availability: StandardExtensionElement? = content?.firstOrNull { it is StandardExtensionElement && it.elementName == "availability" } as? StandardExtensionElement
        val description: StandardExtensionElement? = content?.firstOrNull { it is StandardExtensionElement && it.elementName == "description" } as? StandardExtensionElement

        val image: CardImageElement? = content?.filterIsInstance<CardImageElement>()?.firstOrNull()
        val actions: ActionListElement? = content?.filterIsInstance<ActionListElement>()?.firstOrNull()

        // Absent fields become empty strings rather than null. The resulting element therefore
        // always writes every text child and the availability tag, even when the incoming offer
        // had none.
        return ProductOfferElement(name?.text ?: "", price?.text ?: "", offerPrice?.text ?: "", availability?.getAttributeValue("status") ?: "", description?.text ?: "", image, actions)
    }

    object ProviderRegistrar {
        fun register() {
            ProviderManager.addExtensionProvider(
                "product-offer",
                "http://quavitro.com/protocol/product_offer",
                ProductOfferProvider()
            )
        }

        fun unregister() {
            ProviderManager.removeExtensionProvider(
                "product-offer",
                "http://quavitro.com/protocol/product_offer"
            )
        }
    }
}

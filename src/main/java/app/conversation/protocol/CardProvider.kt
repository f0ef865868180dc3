/*
 * Turns a parsed card element into a CardExtension. The embedded provider receives the card's
 * children already parsed. Children that arrive as StandardExtensionElement are matched by element
 * name for title, text and style. Image, details and the action list are found only when their own
 * providers turned them into the matching classes. The registrar binds this provider to the "card"
 * element in the card namespace.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

/**
 * Builds a card from its title, text and style children and its image, details and actions
 * extensions; missing texts become empty strings.
 */
class CardProvider : EmbeddedExtensionProvider<ExtensionElement>() {

    public override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): ExtensionElement {
        // When title, text or style is repeated, only the first one is used.
        val title = content
            ?.firstOrNull { it is StandardExtensionElement && it.elementName == "title"}
            ?.run { this as StandardExtensionElement }
            ?.text
            ?: ""

        val text = content
            ?.firstOrNull { it is StandardExtensionElement && it.elementName == "text"}
            ?.run { this as StandardExtensionElement }
            ?.text
            ?: ""

        val style = content
            ?.firstOrNull { it is StandardExtensionElement && it.elementName == "style"}
            ?.run { this as StandardExtensionElement }
            ?.text
            ?: ""

        // If an image child was not parsed into a CardImageElement, filterIsInstance finds nothing
        // and the card has no image. The same holds for details and actions.
        val image = content?.filterIsInstance<CardImageElement>()?.firstOrNull()
        val details = content?.filterIsInstance<CardDetailsExtension>()?.firstOrNull()
        val actions = content?.filterIsInstance<ActionListElement>()?.firstOrNull()

        // The three texts are never null here, so CardExtension.toXML always writes all three
        // elements, even when they are empty.
        return CardExtension(
            title = title,
            text = text,
            style = style,
            image = image,
            details = details,
            actions = actions
        )
    }

    /**
     * register has to run before incoming cards are parsed, because until then no CardExtension
     * children exist for CardBundleEventProvider to collect.
     */
    object CardRegistrar {
        @JvmStatic
        fun register() = ProviderManager.addExtensionProvider(
            "card",
            NAMESPACE,
            CardProvider()
        )

        @JvmStatic
        fun unregister() {
            ProviderManager.removeExtensionProvider("card", NAMESPACE)
        }
    }
}

/**
 * This must equal the namespace in CardExtension.
 */
private const val NAMESPACE = "http://quavitro.com/protocol/card"

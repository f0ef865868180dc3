/*
 * Parses a card bundle event into a CardBundleExtension. The actionType attribute chooses SELECT
 * or LINK. The first plain title child gives the bundle title. Children already parsed as
 * CardExtension become the cards, and a card is kept only when every one of its actions carries
 * the bundle's action namespace. The nested registrar binds this provider to the "event" element
 * in the bundle namespace, and the provider only runs once register has been called.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider
import org.jivesoftware.smack.provider.ProviderManager

class CardBundleEventProvider: EmbeddedExtensionProvider<ExtensionElement>() {
    public override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): ExtensionElement {

        // A missing attribute, or a null map, counts as the link namespace, so such a bundle and
        // its cards are filtered as link actions.
        val actionTypeValue = attributeMap?.get("actionType") ?: "http://quavitro.com/protocol/action#link"
        // Any value other than the select namespace, including an unknown one, maps to LINK.
        val type = when(actionTypeValue) {
            "http://quavitro.com/protocol/action#select" -> MessageAttachment.ActionType.SELECT
            else -> MessageAttachment.ActionType.LINK
        }

        // Only the first title child counts, and the title is "" when there is none or when
        // content is null.
        val title = content
            ?.firstOrNull { it is StandardExtensionElement && it.elementName == "title" }
            ?.run { this as StandardExtensionElement }
            ?.text
            ?: ""

        // Drops every card that has an action of another type than the bundle's
        val cardExtensions = content
            ?.filterIsInstance<CardExtension>()
            ?.filterNot { it.actions?.actions?.any { actionElement -> actionElement.namespace != actionTypeValue } ?: false }
            ?: ArrayList<CardExtension>()

        // A card with no action list counts as matching and is kept. For example, a select bundle
        // drops a card whose only action has a different namespace, and the bundle may end up with
        // no cards at all.
        return CardBundleExtension(title, cardExtensions, type)
    }

    object CardBundleRegistrar {
        @JvmStatic
        fun register() = ProviderManager.addExtensionProvider(
            "event",
            NAMESPACE,
            CardBundleEventProvider()
        )

        @JvmStatic
        fun unregister() {
            ProviderManager.removeExtensionProvider("event", NAMESPACE)
        }
    }
}

/**
 * This must equal the namespace in CardBundleExtension so that written and parsed bundles match.
 */
private const val NAMESPACE = "http://quavitro.com/protocol/events#card_bundle_sent"

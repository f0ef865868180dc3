/*
 * Rebuilds a CardSentEvent from an event element in the card_sent namespace. Of the children Smack
 * has already parsed, only CardExtension instances count, and only the first is kept. With none,
 * or with no child list, the event carries a null card. ProviderRegistration adds or removes the
 * provider globally.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class CardSentProvider extends EmbeddedExtensionProvider {

    public static final int VERSION = 0;

    @Override
    public final ExtensionElement createReturnExtension(String elementName, String namespace, Map map, List list) {
        CardExtension cardExtension = null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                if (next instanceof CardExtension) {
                    arrayList.add(next);
                }
            }
            // firstOrNull yields null for an empty filtered list; for example, children [other,
            // card A, card B] give card A, and B is dropped.
            cardExtension = (CardExtension) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        }
        return new CardSentEvent(cardExtension);
    }

    public static final class ProviderRegistration {
        public static void register() {
            // Several providers here share the element name event, so the namespace alone picks
            // this one, and it must equal CardSentEvent.getNamespace for a sent event to parse
            // back.
            ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#card_sent", new CardSentProvider());
        }

        public static void unregister() {
            ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#card_sent");
        }
    }
}

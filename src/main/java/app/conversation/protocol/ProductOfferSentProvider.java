/*
 * Turns an event element in the product_offer_sent namespace into a ProductOfferSentElement. Among
 * the children Smack has already parsed, it keeps only ProductOfferElement instances and takes the
 * first. With none, or with no child list, the element gets null. ProviderRegistration adds or
 * removes the provider in the global ProviderManager.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class ProductOfferSentProvider extends EmbeddedExtensionProvider {

    public static final int VERSION = 0;

    @Override
    public final ExtensionElement createReturnExtension(String elementName, String namespace, Map map, List list) {
        ProductOfferElement productOfferElement = null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                if (next instanceof ProductOfferElement) {
                    arrayList.add(next);
                }
            }
            // For example, children [other, offer A, offer B] give offer A, and any further offers
            // are dropped.
            productOfferElement = (ProductOfferElement) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        }
        return new ProductOfferSentElement(productOfferElement);
    }

    public static final class ProviderRegistration {
        public static void register() {
            // All event providers share the element name event, so this namespace alone routes
            // parsing here.
            ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#product_offer_sent",
                    new ProductOfferSentProvider());
        }

        public static void unregister() {
            ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#product_offer_sent");
        }
    }
}

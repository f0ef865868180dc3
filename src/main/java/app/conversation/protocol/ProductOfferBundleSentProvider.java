/*
 * Parses an "event" element in the product-offer-bundle-sent namespace into a
 * ProductOfferBundleElement. ProviderRegistration registers this provider with Smack's
 * ProviderManager or unregisters it.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class ProductOfferBundleSentProvider extends EmbeddedExtensionProvider {
   public static final int VERSION = 0;

   public static final class ProviderRegistration {
      public static void register() {
         ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#product_offer_bundle_sent", new ProductOfferBundleSentProvider());
      }

      public static void unregister() {
         ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#product_offer_bundle_sent");
      }
   }

   @Override
   public final ExtensionElement createReturnExtension(String element, String namespace, Map attributes, List content) {
      // Unlike the single-item providers, every ProductOfferElement child is kept in document
      // order and other children are dropped, so [a, other, b] becomes [a, b].
      List productOfferBundle = null;
      if (content != null) {
         ArrayList productOfferElements = new ArrayList();
         for (Object element2 : content) {
            if (element2 instanceof ProductOfferElement) {
               productOfferElements.add(element2);
            }
         }
         productOfferBundle = kotlin.collections.CollectionsKt.toMutableList(productOfferElements);
      }

      // Null content falls through to an empty list, so the bundle element always receives a
      // non-null list.
      if (productOfferBundle == null) {
         productOfferBundle = new ArrayList();
      }
      return new ProductOfferBundleElement(productOfferBundle);
   }

}

/*
 * Parses an "event" element in the offer-sent namespace into an OfferSentElement.
 * ProviderRegistration registers this provider with Smack's ProviderManager or unregisters it.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class OfferSentProvider extends EmbeddedExtensionProvider {
   public static final int VERSION = 0;

   public static final class ProviderRegistration {
      public static void register() {
         ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#offer_sent", new OfferSentProvider());
      }

      public static void unregister() {
         ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#offer_sent");
      }
   }

   @Override
   public final ExtensionElement createReturnExtension(String element, String namespace, Map attributes, List content) {
      OfferExtension offer = null;
      if (content != null) {
         ArrayList offerExtensions = new ArrayList();
         for (Object element2 : content) {
            if (element2 instanceof OfferExtension) {
               offerExtensions.add(element2);
            }
         }
         offer = (OfferExtension) kotlin.collections.CollectionsKt.firstOrNull(offerExtensions);
      }
      return new OfferSentElement(offer);
   }

}

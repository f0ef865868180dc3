/*
 * Turns a parsed "event" element in the link-sent namespace into a LinkSentEvent holding its first
 * LinkElement child. ProviderRegistration adds this provider to Smack's global ProviderManager or
 * removes it, so parsing only reaches it between register and unregister.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class LinkSentProvider extends EmbeddedExtensionProvider {
   public static final int VERSION = 0;

   public static final class ProviderRegistration {
      public static void register() {
         ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#link_sent", new LinkSentProvider());
      }

      public static void unregister() {
         ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#link_sent");
      }
   }

   @Override
   public final ExtensionElement createReturnExtension(String element, String namespace, Map attributes, List content) {
      LinkElement link = null;
      if (content != null) {
         ArrayList linkElements = new ArrayList();
         for (Object element2 : content) {
            if (element2 instanceof LinkElement) {
               linkElements.add(element2);
            }
         }
         link = (LinkElement) kotlin.collections.CollectionsKt.firstOrNull(linkElements);
      }
      return new LinkSentEvent(link);
   }
}

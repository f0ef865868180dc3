/*
 * Parses an event element in the quick_replies_sent namespace into a QuickRepliesSentEvent. From
 * the children Smack has already parsed, it keeps only QuickRepliesMessage instances and takes the
 * first, giving null when there are none or no child list. Unlike the other event providers, its
 * registration also calls the register and unregister of QuickRepliesMessage's companion, so the
 * two are set up and torn down together.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class QuickRepliesSentProvider extends EmbeddedExtensionProvider {

    public static final int VERSION = 0;

    @Override
    public final ExtensionElement createReturnExtension(String elementName, String namespace, Map map, List list) {
        QuickRepliesMessage quickRepliesMessage = null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                if (next instanceof QuickRepliesMessage) {
                    arrayList.add(next);
                }
            }
            // For example, children [other, replies A, replies B] give replies A, and B is
            // dropped.
            quickRepliesMessage = (QuickRepliesMessage) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        }
        return new QuickRepliesSentEvent(quickRepliesMessage);
    }

    public static final class ProviderRegistration {
        public static void register() {
            ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#quick_replies_sent",
                    new QuickRepliesSentProvider());
            // Runs after the event provider is added; unregister repeats the pair in the same
            // order.
            QuickRepliesMessage.Companion.register();
        }

        public static void unregister() {
            ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#quick_replies_sent");
            QuickRepliesMessage.Companion.unregister();
        }
    }
}

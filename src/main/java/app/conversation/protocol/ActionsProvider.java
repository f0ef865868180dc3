/*
 * Turns a parsed actions element into an ActionListElement holding every ActionElement child, in
 * document order. Smack's embedded provider parses the children first and hands them to
 * createReturnExtension, and children of any other type are dropped. ProviderRegistration adds or
 * removes the provider in Smack's global ProviderManager, keyed by the actions element name and
 * its namespace.
 */
package app.conversation.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class ActionsProvider extends EmbeddedExtensionProvider {

    public static final int VERSION = 0;

    @Override
    public final ExtensionElement createReturnExtension(String elementName, String namespace, Map map, List list) {
        // Starts empty, so an element with no children, or a null child list, still yields an
        // empty action list.
        List arrayList = new ArrayList();
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object next : list) {
                if (next instanceof ActionElement) {
                    arrayList2.add(next);
                }
            }
            // Copies the filtered children into a fresh mutable list; for example, children
            // [action A, other, action B] give [A, B].
            arrayList = kotlin.collections.CollectionsKt.toMutableList(arrayList2);
        }
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        return new ActionListElement(arrayList);
    }

    public static final class ProviderRegistration {
        public static void register() {
            // Both strings must match the incoming element exactly, and registering again under
            // the same pair replaces the earlier provider.
            ProviderManager.addExtensionProvider("actions", "http://quavitro.com/protocol/actions", new ActionsProvider());
        }

        public static void unregister() {
            ProviderManager.removeExtensionProvider("actions", "http://quavitro.com/protocol/actions");
        }
    }
}

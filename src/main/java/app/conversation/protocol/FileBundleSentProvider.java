/*
 * Builds a FileBundleSentEvent from an event element in the file_bundle_sent namespace.
 * FileSentProvider keeps one file, but this provider keeps every FileExtension child that Smack
 * has already parsed, in document order, and drops children of other types. A missing child list
 * gives an empty list, never null. ProviderRegistration adds or removes the provider in the global
 * ProviderManager.
 */
package app.conversation.protocol;

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class FileBundleSentProvider extends EmbeddedExtensionProvider {

    public static final int VERSION = 0;

    @Override
    public final ExtensionElement createReturnExtension(String elementName, String namespace, Map map, List list) {
        List arrayList = new ArrayList();
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object next : list) {
                if (next instanceof FileExtension) {
                    arrayList2.add(next);
                }
            }
            // For example, children [file A, other, file B] give a new mutable list [A, B].
            arrayList = kotlin.collections.CollectionsKt.toMutableList(arrayList2);
        }
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        return new FileBundleSentEvent(arrayList);
    }

    public static final class ProviderRegistration {
        public static void register() {
            // Shares the element name event with the other event providers; the namespace is what
            // tells them apart.
            ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#file_bundle_sent",
                    new FileBundleSentProvider());
        }

        public static void unregister() {
            ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#file_bundle_sent");
        }
    }
}

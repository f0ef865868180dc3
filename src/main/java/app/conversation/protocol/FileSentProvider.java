/*
 * Reads an event element in the file_sent namespace back into a FileSentEvent. From the children
 * Smack has parsed, only FileExtension instances are kept, and the first one wins. A null child
 * list, or no match, leaves the event with a null file. ProviderRegistration registers or removes
 * this provider globally by element name and namespace.
 */
package app.conversation.protocol;

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;

public final class FileSentProvider extends EmbeddedExtensionProvider {

    public static final int VERSION = 0;

    @Override
    public final ExtensionElement createReturnExtension(String elementName, String namespace, Map map, List list) {
        FileExtension fileExtension = null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object next : list) {
                if (next instanceof FileExtension) {
                    arrayList.add(next);
                }
            }
            // For example, children [file A, file B] give file A; later files are dropped, whereas
            // FileBundleSentProvider keeps them all.
            fileExtension = (FileExtension) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        }
        return new FileSentEvent(fileExtension);
    }

    public static final class ProviderRegistration {
        public static void register() {
            // The namespace must equal FileSentEvent.getNamespace, since every event provider here
            // shares the element name event.
            ProviderManager.addExtensionProvider("event", "http://quavitro.com/protocol/events#file_sent", new FileSentProvider());
        }

        public static void unregister() {
            ProviderManager.removeExtensionProvider("event", "http://quavitro.com/protocol/events#file_sent");
        }
    }
}

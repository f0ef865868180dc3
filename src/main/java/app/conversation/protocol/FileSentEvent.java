/*
 * Models a file_sent event that holds at most one FileExtension, and writes it back as XML.
 * FileSentProvider creates it from parsed children. getMessageKind converts the file through its
 * toMessageKind, while getExtensions and toXML expose the same single child to Smack.
 */
package app.conversation.protocol;

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension;
import com.quavitro.conversation.ui.models.MessageKind;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FileSentEvent extends EventElement implements EmbeddedPacketExtension {

    /**
     * Null when the parsed event had no FileExtension child; then getMessageKind returns null and
     * toXML writes an empty element.
     */
    @Nullable private final FileExtension file;

    public FileSentEvent(@Nullable final FileExtension file) { this.file = file; }

    @Nullable
    public final MessageKind getMessageKind() { return file != null ? file.toMessageKind() : null; }

    @NonNull
    @Override
    public final List<ExtensionElement> getExtensions() {
        // A one-element list when a file is present, else a new empty ArrayList, so the result is
        // never null.
        final List list = file != null ? kotlin.collections.CollectionsKt.listOf(new FileExtension[]{file}) : null;
        return list == null ? new ArrayList() : list;
    }

    @NonNull
    @Override
    public final String getNamespace() { return "http://quavitro.com/protocol/events#file_sent"; }

    @NonNull
    @Override
    public final CharSequence toXML(@Nullable final XmlEnvironment xmlEnvironment) {
        // Opens an event element in the file_sent namespace. A present file is nested between the
        // start and end tags, and the empty-element form below covers a null file.
        final XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        if (file != null) {
            xml.rightAngleBracket();
            xml.append(file);
            if (xml.closeElement(this) != null) return xml;
        }
        xml.closeEmptyElement();
        return xml;
    }
}

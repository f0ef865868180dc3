/*
 * Models a quick_replies_sent event that holds at most one QuickRepliesMessage, and writes it back
 * as XML. QuickRepliesSentProvider builds it from parsed children. getMessageKind converts the
 * message through toMessageKind, and getExtensions and toXML expose the same single child.
 */
package app.conversation.protocol;

import com.quavitro.conversation.ui.models.MessageKind;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class QuickRepliesSentEvent extends EventElement implements EmbeddedPacketExtension {

    /**
     * Null when the event carried no QuickRepliesMessage; getMessageKind then returns null and
     * toXML writes an empty element.
     */
    @Nullable private final QuickRepliesMessage quickReplies;

    public QuickRepliesSentEvent(@Nullable final QuickRepliesMessage quickReplies) { this.quickReplies = quickReplies; }

    @Nullable
    public final MessageKind getMessageKind() { return quickReplies != null ? quickReplies.toMessageKind() : null; }

    @NonNull
    @Override
    public final List<ExtensionElement> getExtensions() {
        // A one-element list with the message, or a new empty ArrayList when it is null, so
        // callers never see null.
        final List list = quickReplies != null ? kotlin.collections.CollectionsKt.listOf(new ExtensionElement[]{quickReplies}) : null;
        return list == null ? new ArrayList() : list;
    }

    @NonNull
    @Override
    public final String getNamespace() { return "http://quavitro.com/protocol/events#quick_replies_sent"; }

    @NonNull
    @Override
    public final CharSequence toXML(@Nullable final XmlEnvironment xmlEnvironment) {
        // Opens an event element in the quick_replies_sent namespace and nests the message between
        // the start and end tags; without a message, the element is closed empty below.
        final XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        if (quickReplies != null) {
            xml.rightAngleBracket();
            xml.append(quickReplies);
            if (xml.closeElement(this) != null) return xml;
        }
        xml.closeEmptyElement();
        return xml;
    }
}

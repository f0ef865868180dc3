/*
 * Models a link_sent event that carries at most one LinkElement, and serializes it back to XML.
 * getLinkSent converts the link through toLinkSent into a MessageKind.LinkSent, and returns null
 * when no link is held. getExtensions and toXML expose the same single child.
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

public final class LinkSentEvent extends EventElement implements EmbeddedPacketExtension {

    /**
     * Null when the event has no link; each accessor checks it before use.
     */
    @Nullable private final LinkElement link;

    public LinkSentEvent(@Nullable final LinkElement link) { this.link = link; }

    @Nullable
    public final MessageKind.LinkSent getLinkSent() { return link != null ? link.toLinkSent() : null; }

    @NonNull
    @Override
    public final List<ExtensionElement> getExtensions() {
        // A one-element list when a link exists, otherwise a new empty ArrayList, never null.
        final List list = link != null ? kotlin.collections.CollectionsKt.listOf(new LinkElement[]{link}) : null;
        return list == null ? new ArrayList() : list;
    }

    @NonNull
    @Override
    public final String getNamespace() { return "http://quavitro.com/protocol/events#link_sent"; }

    @NonNull
    @Override
    public final CharSequence toXML(@Nullable final XmlEnvironment xmlEnvironment) {
        // Opens an event element in the link_sent namespace. With a link, the start tag is closed,
        // the link's XML is nested and the element is closed; the empty-element form below serves
        // a null link.
        final XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        if (link != null) {
            xml.rightAngleBracket();
            xml.append(link);
            if (xml.closeElement(this) != null) return xml;
        }
        xml.closeEmptyElement();
        return xml;
    }
}

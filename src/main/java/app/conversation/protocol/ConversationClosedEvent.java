/*
 * Represents a conversation_closed event with no payload, always serialized as an empty event
 * element whose namespace marks the kind of event.
 */
package app.conversation.protocol;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ConversationClosedEvent extends EventElement {

    @NonNull
    @Override
    public final String getNamespace() { return "http://quavitro.com/protocol/events#conversation_closed"; }

    @NonNull
    @Override
    public final CharSequence toXML(@Nullable final XmlEnvironment xmlEnvironment) {
        // Nothing nests inside, so the start tag is closed at once as an empty element.
        final XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        xml.closeEmptyElement();
        return xml;
    }
}

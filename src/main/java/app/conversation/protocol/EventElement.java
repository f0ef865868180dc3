/*
 * Base for event extensions: fixes the element name to event, so subclasses supply only the
 * namespace.
 */
package app.conversation.protocol;

import org.jivesoftware.smack.packet.ExtensionElement;

import androidx.annotation.NonNull;

public abstract class EventElement implements ExtensionElement {

    @NonNull
    @Override
    public final String getElementName() { return "event"; }
}

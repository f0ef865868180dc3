/*
 * Marker type for the extension elements that ActionsProvider keeps as actions.
 */
package app.conversation.protocol;

import org.jivesoftware.smack.packet.ExtensionElement;

public interface ActionElement extends ExtensionElement {
}

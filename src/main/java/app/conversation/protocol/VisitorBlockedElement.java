/*
 * Represents a visitor-blocked event that carries no payload. getNamespace supplies its namespace,
 * and toXML writes it as a single self-closing tag.
 */
package app.conversation.protocol;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class VisitorBlockedElement extends EventElement {

   @NonNull
   @Override
   public final String getNamespace() {
      return "http://quavitro.com/protocol/events#visitor_blocked";
   }

   @NonNull
   @Override
   public final CharSequence toXML(@Nullable XmlEnvironment xmlEnvironment) {
      XmlStringBuilder xmlStringBuilder = new XmlStringBuilder(this, xmlEnvironment);
      xmlStringBuilder.closeEmptyElement();

      return xmlStringBuilder;
   }

}

/*
 * Wraps an optional OfferExtension as the payload of an offer-sent event and exposes it three
 * ways: as a UI card, as an embedded extension list and as XML. The single final field, set once
 * in the constructor, drives all three. When it is null the card is null, the list is empty and
 * the element is written self-closed.
 */
package app.conversation.protocol;

import com.quavitro.conversation.ui.models.MessageKind;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class OfferSentElement extends EventElement implements EmbeddedPacketExtension {

   @Nullable
   private final OfferExtension offer;

   public OfferSentElement(@Nullable OfferExtension offer) {
      this.offer = offer;
   }

   @Nullable
   public final MessageKind.Card getCard() {
      OfferExtension offerExtension = this.offer;
      return offerExtension != null ? offerExtension.toCard() : null;
   }

   @NonNull
   @Override
   public final List<ExtensionElement> getExtensions() {
      OfferExtension offerExtension = this.offer;
      List<ExtensionElement> listOf;
      if (offerExtension != null) {
         listOf = kotlin.collections.CollectionsKt.listOf(new ExtensionElement[]{offerExtension});
         if (listOf != null) {
            return listOf;
         }
      }
      listOf = new ArrayList<>();

      return listOf;
   }

   @NonNull
   @Override
   public final String getNamespace() {
      return "http://quavitro.com/protocol/events#offer_sent";
   }

   @NonNull
   @Override
   public final CharSequence toXML(@Nullable XmlEnvironment xmlEnvironment) {
      XmlStringBuilder xmlStringBuilder = new XmlStringBuilder(this, xmlEnvironment);
      OfferExtension offerExtension = this.offer;
      if (offerExtension != null) {
         xmlStringBuilder.rightAngleBracket();
         xmlStringBuilder.append(offerExtension);
         if (xmlStringBuilder.closeElement(this) != null) {
            return xmlStringBuilder;
         }
      }
      xmlStringBuilder.closeEmptyElement();
      return xmlStringBuilder;
   }

}

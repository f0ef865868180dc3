package app.conversation.protocol;

import com.quavitro.conversation.ui.models.MessageKind;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension;

import ye.MaybeNull;
import ye.NeverNull;

/**
 * Event wrapping at most one offer. A null offer is allowed and serializes as an empty element.
 */
public final class OfferSentElement extends EventElement implements EmbeddedPacketExtension {

   @MaybeNull
   private final OfferExtension offer;

   public OfferSentElement(@MaybeNull OfferExtension offer) {
      this.offer = offer;
   }

   @MaybeNull
   public final MessageKind.Card getCard() {
      OfferExtension offerExtension = this.offer;
      return offerExtension != null ? offerExtension.toCard() : null;
   }

   @NeverNull
   @Override
   public final List<? extends ExtensionElement> getExtensions() {
      OfferExtension offerExtension = this.offer;
      List<OfferExtension> listOf;
      if (offerExtension != null) {
         listOf = kotlin.collections.CollectionsKt.listOf(new OfferExtension[]{offerExtension});
         if (listOf != null) {
            return listOf;
         }
      }
      listOf = new ArrayList<>();

      return listOf;
   }

   @NeverNull
   @Override
   public final String getNamespace() {
      return "http://quavitro.com/protocol/events#offer_sent";
   }

   @NeverNull
   @Override
   public final CharSequence toXML(@MaybeNull XmlEnvironment xmlEnvironment) {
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

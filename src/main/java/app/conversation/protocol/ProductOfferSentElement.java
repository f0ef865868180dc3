/*
 * Wraps an optional ProductOfferElement as the payload of a product-offer-sent event and exposes
 * it three ways: as a message kind for the UI, as an embedded extension list and as XML. Its one
 * final field, set only in the constructor, decides all three. When it is null, getKind returns
 * null, the list is empty and the XML is a self-closing tag.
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

public final class ProductOfferSentElement extends EventElement implements EmbeddedPacketExtension {

   @Nullable
   private final ProductOfferElement productOffer;

   public ProductOfferSentElement(@Nullable ProductOfferElement productOffer) {
      this.productOffer = productOffer;
   }

   @Nullable
   public final MessageKind getKind() {
      ProductOfferElement productOfferElement = this.productOffer;

      return productOfferElement != null ? productOfferElement.toProductOffer() : null;
   }

   @NonNull
   @Override
   public final List<ExtensionElement> getExtensions() {
      ProductOfferElement productOfferElement = this.productOffer;
      List<ExtensionElement> listOf;
      if (productOfferElement != null) {
         listOf = kotlin.collections.CollectionsKt.listOf(new ExtensionElement[]{productOfferElement});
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
      return "http://quavitro.com/protocol/events#product_offer_sent";
   }

   @NonNull
   @Override
   public final CharSequence toXML(@Nullable XmlEnvironment xmlEnvironment) {
      XmlStringBuilder xmlStringBuilder = new XmlStringBuilder(this, xmlEnvironment);
      ProductOfferElement productOfferElement = this.productOffer;

      if (productOfferElement != null) {
         xmlStringBuilder.rightAngleBracket();
         xmlStringBuilder.append(productOfferElement);
         if (xmlStringBuilder.closeElement(this) != null) {
            return xmlStringBuilder;
         }
      }
      xmlStringBuilder.closeEmptyElement();

      return xmlStringBuilder;
   }

}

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
 * Wraps at most one product offer. Null is allowed, and getKind, getExtensions and toXML all
 * handle it.
 */
public final class ProductOfferSentElement extends EventElement implements EmbeddedPacketExtension {

   @MaybeNull
   private final ProductOfferElement productOffer;

   public ProductOfferSentElement(@MaybeNull ProductOfferElement productOffer) {
      this.productOffer = productOffer;
   }

   @MaybeNull
   public final MessageKind getKind() {
      ProductOfferElement productOfferElement = this.productOffer;

      return productOfferElement != null ? productOfferElement.toProductOffer() : null;
   }

   @NeverNull
   @Override
   public final List<? extends ExtensionElement> getExtensions() {
      ProductOfferElement productOfferElement = this.productOffer;
      List<ProductOfferElement> listOf;
      if (productOfferElement != null) {
         listOf = kotlin.collections.CollectionsKt.listOf(new ProductOfferElement[]{productOfferElement});
         if (listOf != null) {
            return listOf;
         }
      }
      listOf = new ArrayList<ProductOfferElement>();

      return listOf;
   }

   @NeverNull
   @Override
   public final String getNamespace() {
      return "http://quavitro.com/protocol/events#product_offer_sent";
   }

   @NeverNull
   @Override
   public final CharSequence toXML(@MaybeNull XmlEnvironment xmlEnvironment) {
      XmlStringBuilder xmlStringBuilder = new XmlStringBuilder(this, xmlEnvironment);
      ProductOfferElement productOfferElement = this.productOffer;

      // Writes '>', the child, then the closing tag. closeElement returns the builder, so the
      // self-closing branch runs only without an offer.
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

/*
 * Models a card_sent event that carries at most one CardExtension, and writes it back out as XML.
 * CardSentProvider builds it from parsed children. getExtensions exposes the card to code that
 * walks embedded extensions, and getMessageKind converts it through the card's toCard.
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

public final class CardSentEvent extends EventElement implements EmbeddedPacketExtension {

    /**
     * Null when the parsed event had no CardExtension child; every method below checks it first.
     */
    @Nullable private final CardExtension card;

    public CardSentEvent(@Nullable final CardExtension card) { this.card = card; }

    @Nullable
    public final MessageKind getMessageKind() { return card != null ? card.toCard() : null; }

    @NonNull
    @Override
    public final List<ExtensionElement> getExtensions() {
        // Returns a one-element list with the card, or a new empty ArrayList when there is none,
        // so callers never get null.
        final List list = card != null ? kotlin.collections.CollectionsKt.listOf(new CardExtension[]{card}) : null;
        return list == null ? new ArrayList() : list;
    }

    @NonNull
    @Override
    public final String getNamespace() { return "http://quavitro.com/protocol/events#card_sent"; }

    @NonNull
    @Override
    public final CharSequence toXML(@Nullable final XmlEnvironment xmlEnvironment) {
        // Opens an event element in the card_sent namespace. With a card, the start tag is closed,
        // the card's XML is nested and the end tag is written; the empty-element form below serves
        // a null card.
        final XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        if (card != null) {
            xml.rightAngleBracket();
            xml.append(card);
            if (xml.closeElement(this) != null) return xml;
        }
        xml.closeEmptyElement();
        return xml;
    }
}

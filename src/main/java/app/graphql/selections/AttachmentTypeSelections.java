/*
 * Builds, once during class initialization, the selection tree used to read one
 * conversation-message attachment: a non-null __typename field followed by fifteen inline
 * fragments. Each fragment has a single type name as its condition and takes its child selections
 * from another selection class's getSelections(). ConversationMessageSelections nests this list
 * inside the ConversationMessageAttachment fragment of its attachments field. The list is stored
 * in a final field, and getSelections() returns that same instance on every call.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.StringType;

public final class AttachmentTypeSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // Slot 0 holds __typename and slots 1 to 15 hold one fragment each. The array length has to
    // match the number of assignments below, or an unfilled slot stays null and ends up in the
    // list.
    CompiledSelection[] fragments = new CompiledSelection[16];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType typenameType = new CompiledNotNullType(StringType.getStringType());
    // __typename comes first and is non-null because the reader compares the concrete type name
    // against each fragment's type condition to decide which fragments apply.
    fragments[0] = new CompiledField.Builder("__typename", typenameType).build();
    List cardTypes = CollectionsKt.listOf("CardAttachment");
    // Each fragment pairs a one-element type condition with another class's selections. Calling
    // getSelections() here runs that class's static initializer first, so a class that reached
    // back into this one during its own initialization would see selections still null.
    fragments[1] = new CompiledFragment.Builder("CardAttachment", cardTypes).selections(ConversationMessageAttachmentSelections.getSelections()).build();
    List cardBundleTypes = CollectionsKt.listOf("CardBundleAttachment");
    fragments[2] = new CompiledFragment.Builder("CardBundleAttachment", cardBundleTypes).selections(CardAttachmentSelections.getSelections()).build();
    List escalationAcceptedTypes = CollectionsKt.listOf("EscalationAcceptedAttachment");
    fragments[3] = new CompiledFragment.Builder("EscalationAcceptedAttachment", escalationAcceptedTypes).selections(EventSelections.getSelections()).build();
    List escalationEndedTypes = CollectionsKt.listOf("EscalationEndedAttachment");
    fragments[4] = new CompiledFragment.Builder("EscalationEndedAttachment", escalationEndedTypes).selections(EscalationEndedAttachmentSelections.getSelections()).build();
    List escalationInvitationTypes = CollectionsKt.listOf("EscalationInvitationSentAttachment");
    fragments[5] = new CompiledFragment.Builder("EscalationInvitationSentAttachment", escalationInvitationTypes).selections(EscalationInvitationSentAttachmentSelections.getSelections()).build();
    List fileTypes = CollectionsKt.listOf("FileAttachment");
    fragments[6] = new CompiledFragment.Builder("FileAttachment", fileTypes).selections(FileAttachmentSelections.getSelections()).build();
    List fileBundleTypes = CollectionsKt.listOf("FileBundleAttachment");
    fragments[7] = new CompiledFragment.Builder("FileBundleAttachment", fileBundleTypes).selections(FileBundleAttachmentSelections.getSelections()).build();
    List imageTypes = CollectionsKt.listOf("ImageAttachment");
    fragments[8] = new CompiledFragment.Builder("ImageAttachment", imageTypes).selections(ImageAttachmentSelections.getSelections()).build();
    List linkTypes = CollectionsKt.listOf("LinkAttachment");
    fragments[9] = new CompiledFragment.Builder("LinkAttachment", linkTypes).selections(LinkAttachmentSelections.getSelections()).build();
    List offerTypes = CollectionsKt.listOf("OfferAttachment");
    fragments[10] = new CompiledFragment.Builder("OfferAttachment", offerTypes).selections(OfferAttachmentSelections.getSelections()).build();
    List productTypes = CollectionsKt.listOf("ProductAttachment");
    fragments[11] = new CompiledFragment.Builder("ProductAttachment", productTypes).selections(ProductAttachmentSelections.getSelections()).build();
    List productOfferTypes = CollectionsKt.listOf("ProductOfferAttachment");
    fragments[12] = new CompiledFragment.Builder("ProductOfferAttachment", productOfferTypes).selections(ProductOfferAttachmentSelections.getSelections()).build();
    List productOfferBundleTypes = CollectionsKt.listOf("ProductOfferBundleAttachment");
    fragments[13] = new CompiledFragment.Builder("ProductOfferBundleAttachment", productOfferBundleTypes).selections(ProductOffersSelections.getSelections()).build();
    List quickReplyMenuTypes = CollectionsKt.listOf("QuickReplyMenuAttachment");
    fragments[14] = new CompiledFragment.Builder("QuickReplyMenuAttachment", quickReplyMenuTypes).selections(ChoiceMessageSelections.getSelections()).build();
    List unsupportedTypes = CollectionsKt.listOf("UnsupportedAttachment");
    // An attachment whose __typename matches none of the conditions in slots 1 to 15 gets only the
    // __typename field from this list.
    fragments[15] = new CompiledFragment.Builder("UnsupportedAttachment", unsupportedTypes).selections(UnusedFieldSelections.getSelections()).build();
    // Wraps the filled array into the List held for the lifetime of the class.
    selections = CollectionsKt.listOf(fragments);
  }

  /**
   * Returns the list built in the static block through a raw List type, so callers don't see the
   * CompiledSelection element type.
   */
  @NonNull
  public static List getSelections() {
    return selections;
  }
}

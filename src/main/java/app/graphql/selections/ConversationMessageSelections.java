/*
 * Builds the compiled selection set for a conversation message: six top-level fields, three of
 * which carry nested sub-selections. The author and sentAs fields each read __typename plus a
 * ConversationParticipant fragment over six participant types that delegates to
 * ParticipantSelections. The attachments field reads __typename plus a
 * ConversationMessageAttachment fragment that delegates to AttachmentTypeSelections, so attachment
 * data passes through two levels of type matching. Every sub-list is finished before the field
 * that owns it is built, and the result is built once and shared through getSelections().
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.UnionType;
import com.apollographql.apollo3.api.CompiledListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.ConversationMessageAttachmentType;
import app.graphql.ConversationParticipantType;
import app.graphql.DateTimeType;
import app.graphql.StringType;

public final class ConversationMessageSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // author and sentAs get identical sub-selections built separately: each has its own __typename
    // field and fragment object, while both reuse the list returned by ParticipantSelections.
    CompiledSelection[] authorSelections = new CompiledSelection[2];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType authorTypenameType = new CompiledNotNullType(StringType.getStringType());
    authorSelections[0] = new CompiledField.Builder("__typename", authorTypenameType).build();
    // The six concrete participant types form the fragment's type condition. A participant whose
    // __typename is outside them reads only __typename.
    List authorPossibleTypes = CollectionsKt.listOf(new String[]{"Visitor", "ThirdPartyAccount", "IbbuManager", "Professional", "Bot", "Expert"});
    authorSelections[1] = new CompiledFragment.Builder("ConversationParticipant", authorPossibleTypes).selections(ParticipantSelections.getSelections()).build();
    List authorList = CollectionsKt.listOf(authorSelections);
    CompiledSelection[] sentAsSelections = new CompiledSelection[2];
    CompiledNotNullType sentAsTypenameType = new CompiledNotNullType(StringType.getStringType());
    sentAsSelections[0] = new CompiledField.Builder("__typename", sentAsTypenameType).build();
    List sentAsPossibleTypes = CollectionsKt.listOf(new String[]{"Visitor", "ThirdPartyAccount", "IbbuManager", "Professional", "Bot", "Expert"});
    sentAsSelections[1] = new CompiledFragment.Builder("ConversationParticipant", sentAsPossibleTypes).selections(ParticipantSelections.getSelections()).build();
    List sentAsList = CollectionsKt.listOf(sentAsSelections);
    CompiledSelection[] attachmentSelections = new CompiledSelection[2];
    CompiledNotNullType attachmentTypenameType = new CompiledNotNullType(StringType.getStringType());
    attachmentSelections[0] = new CompiledField.Builder("__typename", attachmentTypenameType).build();
    // The outer condition lists 31 attachment types, but AttachmentTypeSelections only has inner
    // fragments for some of them. For example, a ListPickerAttachment passes this outer check,
    // matches no inner fragment, and so yields only __typename.
    List attachmentPossibleTypes = CollectionsKt.listOf(new String[]{"ImageAttachment", "OfferAttachment", "LinkAttachment", "ProductAttachment", "FileAttachment", "QuickReplyMenuAttachment", "ProductOfferAttachment", "CardBundleAttachment", "CardAttachment", "ProductOfferBundleAttachment", "FileBundleAttachment", "ContextualInfosAttachment", "ListPickerAttachment", "ListPickerResponseAttachment", "TimePickerAttachment", "TimePickerResponseAttachment", "AuthenticationRequestedAttachment", "FailedAuthenticationResponseAttachment", "SuccessfulAuthenticationResponseAttachment", "ApplePayPaymentRequestedAttachment", "FailedApplePayPaymentResponseAttachment", "SuccessfulApplePayPaymentResponseAttachment", "AppleBusinessChatMessageExtensionAttachment", "ConversationBlockedAttachment", "EscalationAcceptedAttachment", "EscalationInvitationSentAttachment", "EscalationEndedAttachment", "PickedUpAttachment", "HungUpAttachment", "LiveAgentRequestedAttachment", "UnsupportedAttachment"});
    attachmentSelections[1] = new CompiledFragment.Builder("ConversationMessageAttachment", attachmentPossibleTypes).selections(AttachmentTypeSelections.getSelections()).build();
    List attachmentList = CollectionsKt.listOf(attachmentSelections);
    // Every top-level entry is a plain field, so the array is typed CompiledField[]. The slot
    // index fixes each field's position in the final list.
    CompiledField[] fields = new CompiledField[6];
    CompiledNotNullType messageIdType = new CompiledNotNullType(StringType.getStringType());
    fields[0] = new CompiledField.Builder("messageId", messageIdType).build();
    // text, author and sentAs are built without CompiledNotNullType, so a null is accepted for
    // them. messageId, createdAt and attachments are declared non-null.
    CustomScalarType textType = StringType.getStringType();
    fields[1] = new CompiledField.Builder("text", textType).build();
    int dateTimeFlags = DateTimeType.version;
    CompiledNotNullType createdAtType = new CompiledNotNullType(DateTimeType.getType());
    fields[2] = new CompiledField.Builder("createdAt", createdAtType).build();
    int participantFlags = ConversationParticipantType.version;
    UnionType authorType = ConversationParticipantType.getType();
    // author uses the union type from ConversationParticipantType, and its children come from
    // authorList, which must already be complete here.
    fields[3] = new CompiledField.Builder("author", authorType).selections(authorList).build();
    UnionType sentAsType = ConversationParticipantType.getType();
    fields[4] = new CompiledField.Builder("sentAs", sentAsType).selections(sentAsList).build();
    int attachmentFlags = ConversationMessageAttachmentType.version;
    // attachments is a non-null list of non-null items: the list may be empty, but neither the
    // list nor any element may be null.
    CompiledNotNullType attachmentsType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ConversationMessageAttachmentType.getType())));
    fields[5] = new CompiledField.Builder("attachments", attachmentsType).selections(attachmentList).build();
    selections = CollectionsKt.listOf(fields);
  }

  /**
   * Returns the list built once in the static block; repeated calls give the same instance.
   */
  @NonNull
  public static List getSelections() {
    return selections;
  }
}

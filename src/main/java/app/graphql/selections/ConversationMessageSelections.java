package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.d0_2;
import com.apollographql.apollo3.api.v1_2;
import com.apollographql.apollo3.api.v_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.ConversationMessageAttachmentType;
import app.graphql.ConversationParticipantType;
import app.graphql.DateTimeType;
import app.graphql.StringType;

/**
 * A message selects messageId, text, createdAt, author, sentAs and attachments. author and sentAs
 * use the same participant selections but are built as separate lists.
 */
public final class ConversationMessageSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    CompiledSelection[] authorSelections = new CompiledSelection[2];
    int stringFlags = StringType.flags;
    CompiledNotNullType authorTypenameType = v_2.b(StringType.Companion.getType());
    authorSelections[0] = new CompiledField.Builder("__typename", authorTypenameType).build();
    // These six names must match the schema's __typename values exactly. The participant fragment
    // is applied only to values whose __typename is in this list.
    List authorPossibleTypes = CollectionsKt.listOf(new String[]{"Visitor", "ThirdPartyAccount", "IbbuManager", "Professional", "Bot", "Expert"});
    authorSelections[1] = new CompiledFragment.Builder("ConversationParticipant", authorPossibleTypes).selections(ParticipantSelections.getSelections()).build();
    List authorList = CollectionsKt.listOf(authorSelections);
    CompiledSelection[] sentAsSelections = new CompiledSelection[2];
    CompiledNotNullType sentAsTypenameType = v_2.b(StringType.Companion.getType());
    sentAsSelections[0] = new CompiledField.Builder("__typename", sentAsTypenameType).build();
    // This list must stay identical to the author list. If a type is added to only one, a sentAs
    // value of that type gets just __typename.
    List sentAsPossibleTypes = CollectionsKt.listOf(new String[]{"Visitor", "ThirdPartyAccount", "IbbuManager", "Professional", "Bot", "Expert"});
    sentAsSelections[1] = new CompiledFragment.Builder("ConversationParticipant", sentAsPossibleTypes).selections(ParticipantSelections.getSelections()).build();
    List sentAsList = CollectionsKt.listOf(sentAsSelections);
    CompiledSelection[] attachmentSelections = new CompiledSelection[2];
    CompiledNotNullType attachmentTypenameType = v_2.b(StringType.Companion.getType());
    attachmentSelections[0] = new CompiledField.Builder("__typename", attachmentTypenameType).build();
    // Lists every concrete attachment type. AttachmentTypeSelections has fragments for only some
    // of them, so the others yield just __typename.
    List attachmentPossibleTypes = CollectionsKt.listOf(new String[]{"ImageAttachment", "OfferAttachment", "LinkAttachment", "ProductAttachment", "FileAttachment", "QuickReplyMenuAttachment", "ProductOfferAttachment", "CardBundleAttachment", "CardAttachment", "ProductOfferBundleAttachment", "FileBundleAttachment", "ContextualInfosAttachment", "ListPickerAttachment", "ListPickerResponseAttachment", "TimePickerAttachment", "TimePickerResponseAttachment", "AuthenticationRequestedAttachment", "FailedAuthenticationResponseAttachment", "SuccessfulAuthenticationResponseAttachment", "ApplePayPaymentRequestedAttachment", "FailedApplePayPaymentResponseAttachment", "SuccessfulApplePayPaymentResponseAttachment", "AppleBusinessChatMessageExtensionAttachment", "ConversationBlockedAttachment", "EscalationAcceptedAttachment", "EscalationInvitationSentAttachment", "EscalationEndedAttachment", "PickedUpAttachment", "HungUpAttachment", "LiveAgentRequestedAttachment", "UnsupportedAttachment"});
    attachmentSelections[1] = new CompiledFragment.Builder("ConversationMessageAttachment", attachmentPossibleTypes).selections(AttachmentTypeSelections.getSelections()).build();
    List attachmentList = CollectionsKt.listOf(attachmentSelections);
    CompiledField[] fields = new CompiledField[6];
    CompiledNotNullType messageIdType = v_2.b(StringType.Companion.getType());
    fields[0] = new CompiledField.Builder("messageId", messageIdType).build();
    // Unlike messageId, text is not declared CompiledNotNullType, so a message may have no text.
    d0_2 textType = StringType.Companion.getType();
    fields[1] = new CompiledField.Builder("text", textType).build();
    int dateTimeFlags = DateTimeType.flags;
    CompiledNotNullType createdAtType = v_2.b(DateTimeType.Companion.getType());
    fields[2] = new CompiledField.Builder("createdAt", createdAtType).build();
    int participantFlags = ConversationParticipantType.flags;
    // author and sentAs are not declared CompiledNotNullType either, so either may be null.
    v1_2 authorType = ConversationParticipantType.Companion.getType();
    fields[3] = new CompiledField.Builder("author", authorType).selections(authorList).build();
    v1_2 sentAsType = ConversationParticipantType.Companion.getType();
    fields[4] = new CompiledField.Builder("sentAs", sentAsType).selections(sentAsList).build();
    int attachmentFlags = ConversationMessageAttachmentType.flags;
    // The outer type is CompiledNotNullType, so the attachments list itself is required.
    CompiledNotNullType attachmentsType = v_2.b(v_2.a(v_2.b(ConversationMessageAttachmentType.Companion.getType())));
    fields[5] = new CompiledField.Builder("attachments", attachmentsType).selections(attachmentList).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}

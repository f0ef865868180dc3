/*
 * Builds two non-null leaf fields for an escalation invitation attachment: a UUID correlationId
 * followed by an EscalationType enum field. The set equals EscalationEndedAttachmentSelections
 * without reason, and AttachmentTypeSelections attaches it to its
 * EscalationInvitationSentAttachment fragment.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.EscalationType;
import app.graphql.UuidType;

public final class EscalationInvitationSentAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    CompiledField[] fields = new CompiledField[2];
    int uuidFlags = UuidType.version;
    CompiledNotNullType correlationIdType = new CompiledNotNullType(UuidType.getType());
    fields[0] = new CompiledField.Builder("correlationId", correlationIdType).build();
    EscalationType unknownType = EscalationType.UNKNOWN__;
    // The enum's schema type comes from EscalationType.Companion, the same source the
    // escalation-ended list uses for its type field.
    CompiledNotNullType typeType = new CompiledNotNullType(EscalationType.Companion.getType());
    fields[1] = new CompiledField.Builder("type", typeType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}

/*
 * Builds, once, the three non-null leaf fields read for an escalation-ended attachment: a UUID
 * correlationId and two enum-typed fields whose schema types come from each enum's companion
 * getType(). AttachmentTypeSelections uses this list as the children of its
 * EscalationEndedAttachment fragment.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.EscalationEndReason;
import app.graphql.EscalationType;
import app.graphql.UuidType;

public final class EscalationEndedAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    CompiledField[] fields = new CompiledField[3];
    int uuidFlags = UuidType.version;
    CompiledNotNullType correlationIdType = new CompiledNotNullType(UuidType.getType());
    fields[0] = new CompiledField.Builder("correlationId", correlationIdType).build();
    EscalationType unknownType = EscalationType.UNKNOWN__;
    // type takes its schema type from EscalationType.Companion rather than a scalar holder, so it
    // is read as an enum value.
    CompiledNotNullType typeType = new CompiledNotNullType(EscalationType.Companion.getType());
    fields[1] = new CompiledField.Builder("type", typeType).build();
    EscalationEndReason unknownReason = EscalationEndReason.UNKNOWN__;
    // reason follows the same pattern with EscalationEndReason and is non-null like the other two
    // fields.
    CompiledNotNullType reasonType = new CompiledNotNullType(EscalationEndReason.Companion.getType());
    fields[2] = new CompiledField.Builder("reason", reasonType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}

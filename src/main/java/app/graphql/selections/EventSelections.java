/*
 * Builds, once at class load, a compiled selection set of two required fields: correlationId of
 * the UUID scalar type and type of the escalation type. getSelections returns that shared list.
 */
package app.graphql.selections;

import app.graphql.EscalationType;
import app.graphql.UuidType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EventSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledField[] fields = new CompiledField[2];
        CompiledNotNullType correlationIdType = new CompiledNotNullType(UuidType.UuidTypeProvider.getType());
        fields[0] = new CompiledField.Builder("correlationId", correlationIdType).build();
        CompiledNotNullType eventType = new CompiledNotNullType(EscalationType.Companion.getType());
        // Non-null, so a response without a type value does not satisfy this selection.
        fields[1] = new CompiledField.Builder("type", eventType).build();
        selections = CollectionsKt.listOf(fields);
    }
}

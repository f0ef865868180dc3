/*
 * Builds, once at class load, a compiled selection set of two required fields: a message string
 * and a list of choice strings. getSelections returns that single shared list.
 */
package app.graphql.selections;

import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChoiceMessageSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledField[] fields = new CompiledField[2];
        CompiledNotNullType messageType = new CompiledNotNullType(StringType.Companion.getStringType());
        fields[0] = new CompiledField.Builder("message", messageType).build();
        // Both levels are non-null, so the list must be present and no choice inside it may be
        // null.
        CompiledNotNullType choicesType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(StringType.Companion.getStringType())));
        fields[1] = new CompiledField.Builder("choices", choicesType).build();
        selections = CollectionsKt.listOf(fields);
    }
}

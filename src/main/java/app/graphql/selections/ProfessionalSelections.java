/*
 * Builds, once at class load, a compiled selection set holding only the non-null __typename string
 * field. getSelections returns that shared list.
 */
package app.graphql.selections;

import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProfessionalSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledNotNullType type = new CompiledNotNullType(StringType.Companion.getStringType());
        // With only __typename selected, a Professional value carries no other fields.
        selections = CollectionsKt.listOf(new CompiledField.Builder("__typename", type).build());
    }
}

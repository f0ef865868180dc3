/*
 * Builds, once at class load, a compiled selection set with one field, _unusedField, of the
 * Boolean scalar type. getSelections returns that shared list.
 */
package app.graphql.selections;

import app.graphql.BooleanScalar;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UnusedFieldSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CustomScalarType type = BooleanScalar.BooleanScalarAccessor.getType();
        // The field is not wrapped as non-null, so a null or missing value is accepted.
        selections = CollectionsKt.listOf(new CompiledField.Builder("_unusedField", type).build());
    }
}

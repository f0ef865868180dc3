/*
 * Builds, once at class load, a compiled selection set with a single required title string field
 * for a select action. getSelections returns that shared list.
 */
package app.graphql.selections;

import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectActionSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledNotNullType type = new CompiledNotNullType(StringType.Companion.getStringType());
        // title is non-null, so a select action read with this set must carry it.
        selections = CollectionsKt.listOf(new CompiledField.Builder("title", type).build());
    }
}

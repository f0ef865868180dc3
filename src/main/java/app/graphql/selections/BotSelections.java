/*
 * Builds, once at class load, a compiled selection set holding just the non-null __typename string
 * field. getSelections hands back that one shared list.
 */
package app.graphql.selections;

import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BotSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledNotNullType type = new CompiledNotNullType(StringType.Companion.getStringType());
        // Only __typename is selected, so a value matched by this set carries no other data.
        selections = CollectionsKt.listOf(new CompiledField.Builder("__typename", type).build());
    }
}

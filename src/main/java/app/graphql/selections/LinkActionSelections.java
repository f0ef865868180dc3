/*
 * Builds, once at class load, a compiled selection set of two required fields for a link action:
 * url of the URI scalar type and a title string. getSelections returns that shared list.
 */
package app.graphql.selections;

import app.graphql.StringType;
import app.graphql.UriType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LinkActionSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledField[] fields = new CompiledField[2];
        // Uses the URI scalar type, not the URL type used by the image and video selections.
        CompiledNotNullType urlType = new CompiledNotNullType(UriType.UriTypeProvider.getType());
        fields[0] = new CompiledField.Builder("url", urlType).build();
        CompiledNotNullType titleType = new CompiledNotNullType(StringType.Companion.getStringType());
        fields[1] = new CompiledField.Builder("title", titleType).build();
        selections = CollectionsKt.listOf(fields);
    }
}

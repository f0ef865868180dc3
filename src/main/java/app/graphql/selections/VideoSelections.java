/*
 * Builds, once at class load, a compiled selection set of two required fields for a video: url of
 * the URL scalar type and a description string. getSelections returns that shared list.
 */
package app.graphql.selections;

import app.graphql.StringType;
import app.graphql.UrlType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VideoSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledField[] fields = new CompiledField[2];
        // Uses the same URL scalar type as the image link selection, with the same two fields.
        CompiledNotNullType urlType = new CompiledNotNullType(UrlType.UrlTypeProvider.getType());
        fields[0] = new CompiledField.Builder("url", urlType).build();
        CompiledNotNullType descriptionType = new CompiledNotNullType(StringType.Companion.getStringType());
        fields[1] = new CompiledField.Builder("description", descriptionType).build();
        selections = CollectionsKt.listOf(fields);
    }
}

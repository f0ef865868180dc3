package app.graphql.selections;

import app.graphql.StringType;
import app.graphql.UriType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.v_2;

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
        // url is typed with UriType here, unlike the UrlType used for image and video links. Both
        // fields are required.
        CompiledNotNullType urlType = v_2.b(UriType.UriTypeProvider.getType());
        fields[0] = new CompiledField.Builder("url", urlType).build();
        CompiledNotNullType titleType = v_2.b(StringType.Companion.getStringType());
        fields[1] = new CompiledField.Builder("title", titleType).build();
        selections = CollectionsKt.listOf(fields);
    }
}

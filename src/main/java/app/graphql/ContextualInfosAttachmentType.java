/*
 * Creates the ContextualInfosAttachment object type once, at class initialization, via the package
 * factory; the static getter and the nested provider both return that same shared instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ContextualInfosAttachment}. */
public final class ContextualInfosAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ContextualInfosAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Referring to this provider triggers initialization of the outer class before its field is
     * read.
     */
    public static final class ContextualInfosAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ContextualInfosAttachmentType.getType();
        }
    }
}

package app.graphql;

import com.apollographql.apollo3.api.d0_2;

import org.jetbrains.annotations.NotNull;

public final class StringType {
    /**
     * Built once from the names "String" and "kotlin.String"; every getter returns this same
     * instance.
     */
    @NotNull
    private static final d0_2 STRING_TYPE = new d0_2("String", "kotlin.String");
    public static final int VERSION = 0;

    public static final d0_2 getStringType() {
        return STRING_TYPE;
    }

    public static final class Companion {
        @NotNull
        public static d0_2 getStringType() {
            return StringType.getStringType();
        }
    }
}

/*
 * Holds the SDKUploadUrls object type, built once through TypeFactory at class initialization; the
 * public field, getType and the nested accessor all return that same object.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class SDKUploadUrlsType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("SDKUploadUrls");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class SDKUploadUrlsTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return SDKUploadUrlsType.getType();
        }
    }
}

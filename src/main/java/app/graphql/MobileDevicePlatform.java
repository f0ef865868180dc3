/*
 * Maps the two known MobileDevicePlatform schema values to constants that keep their wire names,
 * plus a fallback constant for names the client does not recognize.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.EnumType;
import kotlin.collections.CollectionsKt;

/** GraphQL enum {@code MobileDevicePlatform}. */
public enum MobileDevicePlatform {
    APPLE("APPLE"),
    GOOGLE("GOOGLE"),
    /** Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    @NonNull
    private final String rawValue;

    static {
        // Only the two real names are passed here; UNKNOWN__ is left out.
        new EnumType("MobileDevicePlatform", CollectionsKt.listOf("APPLE", "GOOGLE"));
    }

    MobileDevicePlatform(String rawValue) {
        this.rawValue = rawValue;
    }

    @NonNull
    public final String getRawValue() {
        return this.rawValue;
    }
}

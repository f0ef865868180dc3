/*
 * Maps each schema value of the Channel enum to a Java constant that keeps its exact wire name,
 * with a fallback constant for values the client does not know; getRawValue returns that name.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.EnumType;
import kotlin.collections.CollectionsKt;

/** GraphQL enum {@code Channel}. */
public enum Channel {
    APPLE_BUSINESS_CHAT("APPLE_BUSINESS_CHAT"),
    CALL("CALL"),
    CHAT("CHAT"),
    FACEBOOK("FACEBOOK"),
    FACEBOOK_BUSINESS_ON_MESSENGER("FACEBOOK_BUSINESS_ON_MESSENGER"),
    GOOGLE_BUSINESS_MESSAGES("GOOGLE_BUSINESS_MESSAGES"),
    INSTAGRAM("INSTAGRAM"),
    MOBILE_APP("MOBILE_APP"),
    SMS("SMS"),
    TWITTER("TWITTER"),
    VIDEO("VIDEO"),
    WHATSAPP("WHATSAPP"),
    /** Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    @NonNull
    private final String rawValue;

    static {
        // The EnumType is given the twelve known names only, so UNKNOWN__ is not listed as a
        // schema value.
        new EnumType("Channel", CollectionsKt.listOf("APPLE_BUSINESS_CHAT", "CALL", "CHAT", "FACEBOOK", "FACEBOOK_BUSINESS_ON_MESSENGER", "GOOGLE_BUSINESS_MESSAGES", "INSTAGRAM", "MOBILE_APP", "SMS", "TWITTER", "VIDEO", "WHATSAPP"));
    }

    /**
     * Each constant stores a raw value equal to its own name, e.g. SMS keeps "SMS".
     */
    Channel(String rawValue) {
        this.rawValue = rawValue;
    }

    @NonNull
    public final String getRawValue() {
        return this.rawValue;
    }
}

/*
 * Lists the Source enum values, each carrying its schema string as rawValue, which getRawValue
 * returns.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.EnumType;

public enum Source {
    APPLE_BUSINESS_CHAT("APPLE_BUSINESS_CHAT"),
    FACEBOOK("FACEBOOK"),
    FACEBOOK_BUSINESS_ON_MESSENGER("FACEBOOK_BUSINESS_ON_MESSENGER"),
    GOOGLE_BUSINESS_MESSAGES("GOOGLE_BUSINESS_MESSAGES"),
    MOBILE_APP("MOBILE_APP"),
    ONSITE("ONSITE"),
    SMS("SMS"),
    TWITTER("TWITTER"),
    WHATSAPP("WHATSAPP"),
    /**
     * UNKNOWN__ is the one constant absent from the schema value list built below.
     */
    UNKNOWN__("UNKNOWN__");

    @NonNull
    private final String rawValue;

    static {
        // Builds a Source EnumType from the nine schema values when the enum class initializes.
        new EnumType("Source", kotlin.collections.CollectionsKt.listOf(new String[]{"APPLE_BUSINESS_CHAT", "FACEBOOK", "FACEBOOK_BUSINESS_ON_MESSENGER", "GOOGLE_BUSINESS_MESSAGES", "MOBILE_APP", "ONSITE", "SMS", "TWITTER", "WHATSAPP"}));
    }

    Source(String str) {
        this.rawValue = str;
    }

    @NonNull
    public final String getRawValue() {
        return this.rawValue;
    }
}

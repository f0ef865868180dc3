/*
 * Maps each property key of the analytics events to its external string name, read through getKey;
 * for example, CONV_ID gives "conversationId".
 */
package tracking;

import androidx.annotation.NonNull;

public enum TrackingKey {
    VUID("sourceVisitorId"),
    PROJECT_ID("projectId"),
    DATE("visitorDate"),
    SOURCE("device"),
    DEVICE_ID("deviceId"),
    LANGUAGE("visitorLanguage"),
    CONV_ID("conversationId"),
    TARGETING_RULE_ID("engagementRuleId"),
    AUTH_OPTION("authenticationType"),
    ANONYMOUS_VUID("anonymousVuid"),
    AUTHENTICATED_VUID("authenticatedVuid"),
    /**
     * AUTH_CAUSE and AUTH_ERROR map to the short names "cause" and "error"; only the
     * session-finished event sets them.
     */
    AUTH_CAUSE("cause"),
    AUTH_ERROR("error");

    @NonNull
    private final String key;

    private TrackingKey(final String key) {
        this.key = key;
    }

    @NonNull
    public final String getKey() {
        return this.key;
    }
}

/*
 * Each constant carries the literal key its value is stored under; changing a key string orphans
 * the value kept under the old one.
 */
package sdk.storage

/**
 * Keys of the SDK's encrypted preferences.
 */
enum class ConsentType(val key: String) {
    AUTH_OPTION_TYPE("auth_option_type"),
    AUTH_OPTION_VALUE("auth_option_value"),
    BLOCKED_VUIDS("blocked_vuids"),
    CURRENT_TEXT("current_text"),
    GDPR_CONSENT("gdpr_consent"),
    LAST_MESSAGE_ID("last_message_id"),
    PROJECT_ID("project_id"),
    PUSH_TOKEN("push_token"),
    SDKV("sdkv"),
    VISITOR_JWT_TOKEN("visitor_jwt_token"),
    VISITOR_VUID("visitor_vuid"),
}

/*
 * Carries a VideoCredentials value as an event type that collectors select by class.
 */
package video

import com.quavitro.conversation.sdk.feature.video.VideoCredentials

class CredentialsEvent(val credentials: VideoCredentials)

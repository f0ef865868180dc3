/*
 * Groups the primary and thumbnail texture views with video settings, the same three values
 * LoadAction takes.
 */
package video

import com.quavitro.conversation.sdk.feature.video.VideoSettings
import com.twilio.video.VideoTextureView

internal class VideoLayout(val primaryView: VideoTextureView,
                           val thumbnailView: VideoTextureView,
                           val videoSettings: VideoSettings)

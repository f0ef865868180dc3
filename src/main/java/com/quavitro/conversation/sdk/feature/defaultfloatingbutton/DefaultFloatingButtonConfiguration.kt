package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.view.Gravity
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel

/**
 * Where the default conversation button sits, its colours and its icon per channel.
 */
@Keep
class DefaultFloatingButtonConfiguration(
    val anchor: Int = Gravity.BOTTOM or Gravity.END,
    val margins: Margins = Margins(),
    val backgroundTint: Int = 0xFF1E5AA8.toInt(),
    val iconTint: Int = 0xFFFFFFFF.toInt(),
    val iconResIds: Map<ConversationChannel, Int> = emptyMap(),
) {
    /** Margins in pixels. */
    @Keep
    class Margins(val start: Int = 48, val top: Int = 48, val end: Int = 48, val bottom: Int = 48)
}

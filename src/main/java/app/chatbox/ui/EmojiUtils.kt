/*
 * Detects emoji by running the string through EmojiCompat and checking the processed text for
 * EmojiSpan markers.
 */
package app.chatbox.ui

import android.text.Spannable
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.logWithSource

/**
 * Returns true if [EmojiCompat] finds at least one emoji in this string.
 */
internal fun String.containsEmoji(): Boolean {
    // EmojiCompat.get() throws IllegalStateException before EmojiCompat is initialized; the catch
    // logs this and reports no emoji.
    return try {
        val emojiTextResult =
            EmojiCompat.get().process(this, 0, length, Int.MAX_VALUE, 1)
        // A result that is not Spannable carries no spans, so it counts as emoji-free.
        return if (emojiTextResult is Spannable) {
            val spans = emojiTextResult.getSpans(
                0,
                emojiTextResult.length - 1,
                EmojiSpan::class.java
            )
            spans.isNotEmpty()
        } else {
            false
        }
    } catch (e: IllegalStateException) {
        logWithSource(Logger.Level.INFO, "Error checking for emoji", e)
        false
    }
}

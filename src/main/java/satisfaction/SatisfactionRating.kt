/*
 * Five satisfaction levels, each pairing an emoji, a label resource and a score from 1 to 5.
 */
package satisfaction

import android.content.res.Resources
import androidx.annotation.StringRes
import com.quavitro.conversation.sdk.QuaviTroSDK

enum class SatisfactionRating(val emoji: String, @StringRes private val labelResId: Int, val score: Int) {
    VERY_SATISFIED("\uD83E\uDD29", com.torleria.R.string.v0, 5),
    SATISFIED("\uD83D\uDE03", com.torleria.R.string.t0, 4),
    NEUTRAL("\uD83D\uDE10", com.torleria.R.string.r0, 3),
    UNSATISFIED("\uD83D\uDE41", com.torleria.R.string.u0, 2),
    VERY_UNSATISFIED("\uD83D\uDE20", com.torleria.R.string.w0, 1);

    /**
     * For SATISFIED, yields the emoji, a space, then the localized label.
     */
    fun getDescription(res: Resources): String {
        return "$emoji ${res.getString(labelResId)}"
    }

    companion object {
        /**
         * Matches only the text before the first space, so a getDescription string maps back to
         * its score, e.g. SATISFIED's description gives 4; unknown emojis throw
         * InvalidValueException.
         */
        fun scoreFromEmoji(answer: String): Int {
            val emoji = answer.substringBefore(' ')

            return values().firstOrNull { it.emoji == emoji }?.score
                ?: throw QuaviTroSDK.InvalidValueException()
        }
    }
}

/*
 * Wraps an Int as a text-selection gesture kind. The named instances are rebuilt from
 * HapticConstants.INSTANCE on every read, so equality and the printed name follow whatever numbers
 * those constants hold.
 */
package app.haptics

import kotlin.jvm.JvmInline

/** The type of gesture to use for text selection. */
@JvmInline
public value class TextSelectionGesture(private val value: Int) {
    public companion object {
        public val LongPress: TextSelectionGesture
            get() = TextSelectionGesture(HapticConstants.INSTANCE.defaultHaptic)

        public val TextHandleMove: TextSelectionGesture
            get() = TextSelectionGesture(HapticConstants.INSTANCE.rejectHaptic)

        /** List of all [TextSelectionGesture] values. */
        public val All: List<TextSelectionGesture>
            get() = listOf(
                LongPress,
                TextHandleMove
            )
    }

    /**
     * The first matching branch wins, so if both constants held the same number, every such value
     * would print LongPress; any other number prints Invalid.
     */
    public override fun toString(): String = when (value) {
        LongPress.value -> "LongPress"
        TextHandleMove.value -> "TextHandleMove"
        else -> "Invalid"
    }
}

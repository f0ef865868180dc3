package app.state

/**
 * String-backed state identifier with predefined Enter and Exit values.
 */
@JvmInline
value class ScreenTransition(val value: String) : ScreenState {

    /**
     * Equality compares the wrapped string, so ScreenTransition("Enter") equals enter.
     */
    companion object {
        val enter = ScreenTransition("Enter")
        val exit = ScreenTransition("Exit")
    }
}

package app.state

/**
 * Pairs an initial state with a target state.
 */
data class TargetState<T>(
    val initial: T,
    val target: T,
) : ScreenState

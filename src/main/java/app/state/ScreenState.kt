package app.state

/**
 * A state of an animated screen transition.
 */
interface ScreenState

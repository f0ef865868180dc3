/*
 * Has exactly two singleton states, Done and Idle; because the class is sealed, a when over it can
 * cover both exhaustively.
 */
package app.model

sealed class UiState {
    object Done : UiState()
    object Idle : UiState()

}

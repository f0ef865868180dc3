/*
 * Wraps a credentials header string; cac returns that same string unchanged.
 */
package app.model

data class UserCredentialsHeader(val credentialsHeader: String) {
    val cac: String get() = credentialsHeader
}

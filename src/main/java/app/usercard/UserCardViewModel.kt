package app.usercard

/**
 * Contiene las credenciales de usuario.
 *
 * @property userCredentials Credenciales de usuario
 */
data class UserCardViewModel(val userCredentials: String)

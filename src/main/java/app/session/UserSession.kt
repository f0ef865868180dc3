package app.session

/** The signed-in user's session. */
class UserSession {

    /** The stored credentials: the card number (the login) and the password. */
    data class UserCredentials(val login: String, val password: String)
}

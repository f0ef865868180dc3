/*
 * Models the two kinds of session as a sealed hierarchy, so a when over it needs no else branch.
 */
package session

import android.content.Context
import com.torleria.data.source.user.UserDatabase
import io.reactivex.Single

/**
 * Who uses the app: a customer logged in with the card number and password, or a guest.
 */
sealed class UserSession {

    /**
     * Every alias is computed from the two stored fields, so they can never disagree with them.
     */
    data class UserCredentials(val customerNumber: String, val password: String) : UserSession() {
        // The other names that callers read the card number and the password by.
        val login: String get() = customerNumber
        val username: String get() = customerNumber
        val email: String get() = customerNumber
        val customerCn: String get() = customerNumber
        val customerPassword: String get() = password
        val customerId: String get() = customerNumber
        val token: String get() = password
    }

    /**
     * A single object, so every guest session is the same instance.
     */
    object Guest : UserSession()

    /**
     * JvmStatic makes the lookup a static call for Java callers.
     */
    companion object {
        /** The stored credentials of the logged-in customer (empty when logged out). */
        @JvmStatic
        fun getCredentials(context: Context): Single<UserCredentials> = UserDatabase.get(context).getUser()
    }
}

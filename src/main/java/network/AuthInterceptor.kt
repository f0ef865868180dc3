/*
 * An OkHttp interceptor that adds Basic credentials to outgoing requests.
 */
package network

import android.content.Context
import com.torleria.data.source.user.UserDatabase
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/** Signs a request that carries no Authorization with the stored user's card number and password. */
class AuthInterceptor private constructor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An Authorization header set by the caller wins and is never overwritten.
        if (request.header("Authorization") != null) return chain.proceed(request)
        // The user is read from the database on every unsigned request, so a changed login applies
        // at once.
        val user = UserDatabase(context).getCurrentUserModel()
        return chain.proceed(
            request.newBuilder().header("Authorization", Credentials.basic(user.customerNumber, user.password)).build()
        )
    }

    companion object {
        /**
         * Keeps only the application context.
         */
        fun create(context: Context): Interceptor = AuthInterceptor(context.applicationContext)
    }
}

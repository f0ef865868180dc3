package app.graphql2

import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GraphQLApi {
    /**
     * Turns the JWE callback into a resumed continuation. A continuation resumes only once, so use
     * one instance per request.
     */
    class JweCallback(private val continuation: Continuation<String>): AuthenticationOption.JWECallback {
        override fun onJWEFailure(e: Exception) {
            continuation.resumeWithException(e)
        }

        override fun onJWERetrieved(jwe: String) {
            continuation.resume(jwe)
        }

    }
}

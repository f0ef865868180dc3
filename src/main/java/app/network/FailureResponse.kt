/*
 * A response payload that carries the thrown cause of a failure, with an id that is always null.
 */
package app.network

class FailureResponse(
    val cause: Throwable
) : ResponsePayload {
    override val id: String? = null
}

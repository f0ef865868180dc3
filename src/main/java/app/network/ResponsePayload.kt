/*
 * A single nullable property; payloads tied to no operation return null.
 */
package app.network

/**
 * A message received on the GraphQL socket; id names the operation it answers, if any.
 */
interface ResponsePayload {
    val id: String?
}

/*
 * A response payload that holds an optional id and a map of nullable values keyed by name.
 */
package app.network

class IdentifiedPayload(
    override val id: String?,
    val payload: Map<String, Any?>
) : ResponsePayload

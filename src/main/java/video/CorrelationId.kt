/*
 * Wraps a correlation id string in its own type.
 */
package video

class CorrelationId(val correlationId: String)

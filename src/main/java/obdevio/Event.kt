/*
 * Holds the node name of one event within a subscription.
 */
package obdevio

data class Event(val node: String)

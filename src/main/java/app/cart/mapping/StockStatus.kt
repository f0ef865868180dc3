/*
 * A three-level stock state: available, limited or unavailable.
 */
package app.cart.mapping

/**
 * Availability of a cart line for pickup or delivery.
 */
enum class StockStatus {
    AVAILABLE,
    LIMITED,
    UNAVAILABLE
}

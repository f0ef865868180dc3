/*
 * Four mutually exclusive states; a product holds exactly one.
 */
package app.estimates

/** Whether an estimate's product can be ordered again, as its view shows it. */
enum class ProductAvailability {
    AVAILABLE,
    NOT_AVAILABLE,
    NO_STOCK,
    ONLY_STORE
}

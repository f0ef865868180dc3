/*
 * Mutable integer tally; add shifts count by any signed amount and wraps on overflow.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    fun add(value: Int) {
        this.count += value
    }
}

/*
 * Guards that throw when an index or range falls outside a collection's size, plus helpers that
 * compare and hash collections element by element in iteration order.
 */
package app.counter

import kotlin.jvm.JvmStatic

object CollectionChecks {
    /**
     * @throws IndexOutOfBoundsException if [index] is not in 0 until [size]
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * @throws IndexOutOfBoundsException if [index] is not in 0..[size]
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so fromIndex -1 with toIndex -2 reports
        // IndexOutOfBoundsException, not IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    @JvmStatic
    internal fun contentEquals(collection: Collection<*>, other: Collection<*>): Boolean {
        // Checking equal sizes first means other's iterator never runs out, and all stops at the
        // first unequal pair.
        return collection.size == other.size && other.asIterable().iterator().let { iterator ->
            collection.all { it == iterator.next() }
        }
    }

    @JvmStatic
    internal fun contentHashCode(collection: Collection<*>): Int =
        collection.fold(1) { hashCode, element -> (hashCode * 31 + (element?.hashCode() ?: 0)) }
}

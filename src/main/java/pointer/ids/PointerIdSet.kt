package pointer.ids

import androidx.compose.ui.input.pointer.PointerId

/**
 * Implementation of an ordered set for PointerId, which is implemented using a long[] array.
 * This implementation provides benefits of not having any boxing, and no reliance on sorting.
 */
internal class PointerIdSet {

    /**
     * Capacity starts at two and only grows. Slots at or beyond size hold stale values.
     */
    private var pointerIds: LongArray = LongArray(2)

    /**
     * Adds [value] to this [PointerIdSet] if not already present, using linear search.
     */
    fun add(value: Long): Boolean {
        // Appending at size keeps insertion order, so lastIndex names the newest id.
        return if (!contains(value)) {
            set(size, value)
            true
        } else false
    }

    /**
     * Same as [add].
     */
    fun insert(value: Long): Boolean {
        return add(value)
    }

    /**
     * Removes all the elements from this [PointerIdSet].
     */
    fun clear() {
        // The pointerIds LongArray will only grow, and will not shrink, so there will be some
        // number of stale PointerIds that are just ignored, and we don't check anything beyond
        // the size of the `PointerIdSet`.
        size = 0
    }

    /**
     * Returns whether [value] is contained in this [PointerIdSet], using linear search.
     */
    fun contains(value: Long): Boolean {
        // Only the first size slots are checked, so stale values left by clear or removeAt never
        // match.
        repeat(size) {
            if (pointerIds[it] == value) return true
        }
        return false
    }

    /**
     * Returns whether [value] is contained in this [PointerIdSet]
     */
    fun includes(value: Long): Boolean {
        return contains(value)
    }

    /**
     * Returns the [index]th [PointerId] from [pointerIds].
     */
    operator fun get(index: Int): PointerId = PointerId(pointerIds[index])

    /**
     * The current number of elements in this [PointerIdSet]
     */
    var size = 0
        private set

    /**
     * Returns the end index of the stored PointerIds. This can be used with [get] to find
     * the last inserted [PointerId].
     */
    val lastIndex: Int
        get() = size - 1

    /**
     * Whether this [PointerIdSet] is empty.
     */
    fun isEmpty(): Boolean = size == 0

    /**
     * Removes [pointerId] from this [PointerIdSet], using linear search.
     */
    fun remove(pointerId: PointerId): Boolean {
        // Stops after the first match.
        repeat(size) { anIndex ->
            if (pointerId == get(anIndex)) {
                removeAt(anIndex)
                return true
            }
        }
        return false
    }

    /**
     * Same as [remove].
     */
    fun delete(pointerId: PointerId): Boolean {
        return remove(pointerId)
    }

    /**
     * Remove the [index]th [PointerId] from [pointerIds].
     */
    fun removeAt(index: Int): Boolean {
        return if (index < size) {
            // Later entries shift left by one to keep order. Removing index 1 of [a, b, c] leaves
            // [a, c] with size 2.
            for (i in index until size - 1) {
                // when removing an entry, we need to slide all the entries down.
                pointerIds[i] = pointerIds[i + 1]
            }
            size -= 1
            true
        } else false
    }

    /**
     * Sets the [index]th entry of [pointerIds] to [value], growing the array when needed.
     */
    operator fun set(index: Int, value: Long) {
        if (index >= pointerIds.size) {
            // The array grows to twice its capacity, or to index + 1 if that is larger. Setting
            // index 5 at capacity 2 gives capacity 6.
            pointerIds = pointerIds.copyOf(maxOf(index + 1, pointerIds.size * 2))
        }
        pointerIds[index] = value
        // Setting past the end moves size to index + 1. Slots skipped between the old size and
        // index keep stale values.
        if (index >= size) {
            size = index + 1
        }
    }

    /**
     * Same as [set].
     */
    fun put(index: Int, value: Long) {
        set(index, value)
    }
}

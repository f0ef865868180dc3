/*
 * Keeps view model extras in this object's own writable map, starting from a copy of the given
 * extras.
 */
package app.viewmodel

internal class MutableCreationExtras(
    initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras.EMPTY
) : ViewModelExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as? T
    }

    /**
     * Setting a key that already exists replaces its value.
     */
    fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}

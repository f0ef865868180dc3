package app.viewmodel

/**
 * A key, value storage used to provide information from a
 * [ViewModelProvider.Factory][androidx.lifecycle.ViewModelProvider.Factory] to
 * a [ViewModel][androidx.lifecycle.ViewModel].
 */
abstract class ViewModelExtras {
    // The backing map for extras.
    val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * A key for extras.
     */
    interface Key<T>

    /**
     * Returns the extra associated with the given [key] or `null` if no extra has
     * been set for the key, or the key has been associated with a `null` value.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    class EmptyExtras private constructor() : ViewModelExtras() {

        // Ignores the backing map and answers null for every key.
        override operator fun <T> get(key: Key<T>): T? = null

        // One shared instance; the private constructor prevents any other from being made.
        companion object {
            /**
             * The empty [ViewModelExtras] instance.
             */
            val EMPTY = EmptyExtras()
        }
    }
}

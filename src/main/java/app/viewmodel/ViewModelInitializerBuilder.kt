package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelSupport
import app.viewmodel.internal.canonicalNameOf
import kotlin.reflect.KClass

/**
 * Builds a [ViewModelProvider.Factory] from [ViewModelInitializer] instances.
 *
 * An instance can be added with [addInitializer] using the view model class to create and the
 * corresponding initializer.
 */
@InitializerDsl
class ViewModelInitializerBuilder() {

    // Registry of view model initializers by view model class.
    private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Add [initializer] for the given [clazz].
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (ViewModelExtras) -> T) {
        // Each class may be registered once. A second registration for the same class throws
        // instead of replacing the first, so build() sees one initializer per class.
        if (clazz !in initializers) {
            initializers[clazz] = ViewModelInitializer(clazz, initializer)
        } else {
            // The message names the class by its canonical name.
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: ${canonicalNameOf(clazz)}."
            )
        }
    }

    /**
     * Creates the [ViewModelProvider.Factory] with the added initializers.
     */
    fun build(): ViewModelProvider.Factory =
        ViewModelSupport.createInitializerFactory(initializers.values)
}

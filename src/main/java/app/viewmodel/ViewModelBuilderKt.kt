package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Adds an initializer for the view model [VM] to the [ViewModelInitializerBuilder].
 */
inline fun <reified VM : ViewModel> ViewModelInitializerBuilder.initializer(
    noinline initializer: (ViewModelExtras) -> VM
) = addInitializer(VM::class, initializer)

/**
 * Builds a new [ViewModelProvider.Factory] with the view models defined within [initializer].
 */
fun buildFactory(
    initializer: ViewModelInitializerBuilder.() -> Unit
): ViewModelProvider.Factory = ViewModelInitializerBuilder().apply(initializer).build()

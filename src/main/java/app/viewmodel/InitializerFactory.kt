package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelSupport

/**
 * [ViewModelProvider.Factory] that creates view models from the given [ViewModelInitializer]s.
 */
internal class InitializerFactory(
    private vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    // Creates the view model using the initializer registered for its class.
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: ViewModelExtras): VM {
        // Converts the Java class to its KClass and passes every registered initializer along.
        return ViewModelSupport.createFromInitializers(modelClass.kotlin, extras, *initializers)
    }
}

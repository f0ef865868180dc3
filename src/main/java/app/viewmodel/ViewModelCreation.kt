package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal object ViewModelCreation {

    fun <VM : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<VM>,
        extras: ViewModelExtras
    ): VM {
        // A factory may not implement every create overload, so fall back from the
        // KClass variant to the Class variants.
        return try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            // Exceptions other than AbstractMethodError propagate unchanged.
            try {
                factory.create(
                    modelClass.java,
                    extras
                )
            } catch (e: AbstractMethodError) {
                // Last resort: this overload receives no extras, so the store key is not passed
                // on.
                factory.create(
                    modelClass.java
                )
            }
        }
    }
}

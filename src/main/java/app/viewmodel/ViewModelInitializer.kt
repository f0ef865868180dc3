package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Holds the view model class [clazz] and the [initializer] that creates instances of it.
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (ViewModelExtras) -> T
) {

    /**
     * Java-class form, converted to the KClass so both constructors store the same clazz.
     */
    constructor(
        clazz: Class<T>,
        initializer: (ViewModelExtras) -> T
    ) : this(clazz.kotlin, initializer)
}

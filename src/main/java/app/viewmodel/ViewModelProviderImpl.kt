package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.internal.ViewModelSupport
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras
) {

    constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        extras: ViewModelExtras,
    ) : this(owner.viewModelStore, factory, extras)

    /**
     * Returns the [ViewModel] stored under [key] in the [ViewModelStore] or creates a new one
     * with the factory.
     * A created [ViewModel] is put into the [ViewModelStore] and retained as long as the owner
     * of the store is alive.
     *
     * @return A ViewModel that is an instance of the given type [T].
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelSupport.defaultKey(modelClass)
    ): T {
        val viewModel = store.get(key)
        return when {
            // isInstance is false both for a missing entry and for one of another type, so either
            // case creates a new view model under the same key.
            modelClass.isInstance(viewModel) -> {
                (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
                @Suppress("UNCHECKED_CAST")
                viewModel as T
            }
            else -> {
                // Works on a copy of the extras with the store key added, so the factory can read
                // the key while the shared extras stay unchanged.
                val viewModel = ViewModelCreation.createViewModel(
                    factory,
                    modelClass,
                    MutableCreationExtras(extras).apply {
                        set(ViewModelSupport.ViewModelKey, key)
                    }
                )
                store.put(key, viewModel)
                viewModel
            }
        }
    }
}

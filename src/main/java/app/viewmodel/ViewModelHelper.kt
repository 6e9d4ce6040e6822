/*
 * Resolves a ViewModel from a store owner by choosing the factory and the key. getViewModel is a
 * composable entry point that passes a Hilt factory and no key.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlin.reflect.KClass

/**
 * An explicit factory wins and gets the given extras; otherwise the owner's default factory is
 * used when it has one.
 */
fun <VM : ViewModel> createViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    creationExtras: CreationExtras): VM {
    val provider = if (factory != null) {
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, creationExtras)
    } else {
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(
                viewModelStoreOwner.viewModelStore,
                viewModelStoreOwner.defaultViewModelProviderFactory,
                creationExtras
            )
        } else {
            // Owners without a default factory fall back to a new-instance factory with empty
            // extras, and the given creationExtras are dropped.
            ViewModelProvider(
                viewModelStoreOwner.viewModelStore,
                ViewModelProvider.NewInstanceFactory(),
                CreationExtras.Empty
            )
        }
    }
    // A key stores the instance under that key, so different keys give separate instances of the
    // same class in one store.
    return if (key != null) { provider[key, modelClass] } else { provider[modelClass] }
}

@Composable
fun getViewModel(
    modelClass: Class<out ViewModel>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: HiltViewModelFactory?,
    creationExtras: CreationExtras): ViewModel {
    // With a null factory, the owner's default factory or the new-instance fallback is used.
    return createViewModel(viewModelStoreOwner, modelClass.kotlin, null, factory, creationExtras)
}
